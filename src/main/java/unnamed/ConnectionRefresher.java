package unnamed;

import java.util.Map;
import java.util.TreeMap;

import portal.publishers.IndexedRow;
import wmt.common.framework.ContextId;

final class ConnectionRefresher implements Refreshable3 {

	private SlotProtectionManager state;

	ConnectionRefresher(SlotProtectionManager state) {
		this.state = state;
	}

	/**
	 * Rebuilds the protection map from slotMap, skipping invalid contexts, and publishes it only
	 * the first time; with no slotMap value the map is cleared.
	 */
	public void getSources() {
		if (this.state.slotMap.hasValue()) {
			Map map = new TreeMap();

			for (int slot = 0; slot < this.state.slotMap.getRowCount(); slot++) {
				ContextId id;
				if ((id = (ContextId) this.state.slotMap.getValue(slot,
						SlotProtectionManager.protContextKey)) == ContextId.invalid) {
					continue;
				}
				IndexedRow row = new IndexedRow(this.state.slotMap, slot);
				ProtectionInfo info = new ProtectionInfo(row);
				map.put(id, info);
			}
			boolean published = this.state.protectionMap.hasValue();
			this.state.protectionMap.matches(map);
			if (!published) {
				SlotProtectionManager.publishProtectionMap(this.state, map);
			}
		} else {
			this.state.protectionMap.clear();
		}
	}
}
