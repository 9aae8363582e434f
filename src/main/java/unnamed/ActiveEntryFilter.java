/*
 * Builds, on each evaluation, a ProtectionInfoMap of the entries in the shared
 * SlotProtectionManager's protection map whose ProtectionInfo context has no slot. The params
 * array is ignored, and a fresh HashMap is filled each time, so this code leaves the source map as
 * it is.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ActiveEntryFilter implements Evaluator2 {

	private SlotProtectionManager state;

	ActiveEntryFilter(SlotProtectionManager state) {
		this.state = state;
	}

	public Object evaluate(ValueSource2[] params) {
		HashMap map = new HashMap();

		Iterator i = ((Map) this.state.protectionMap.getValue()).entrySet()
				.iterator();
		while (i.hasNext()) {
			Map.Entry entry;
			ProtectionInfo info;
			if (!(info = (ProtectionInfo) (entry = (Map.Entry) i.next())
					.getValue()).getContext().hasSlot()) {
				map.put(entry.getKey(), entry.getValue());
			}
		}
		return new ProtectionInfoMap(map);
	}
}
