package unnamed;

import java.util.List;
import wmt.common.framework.ProtectionType;

/**
 * Refresh hook that, only when the manager's tracker is ready, refreshes the manager's entries. It
 * passes the entry's source value as the protection type and its max value as the list.
 */
final class ListRefreshTask implements Refreshable3 {

	private ColorUtil manager;
	private SensorStreams entry;

	ListRefreshTask(final ColorUtil listManager, final SensorStreams listEntry) {
		super();
		manager = listManager;
		entry = listEntry;
	}

	public final void getSources() {
		if (manager.tracker.isReady()) {
			ColorUtil.refreshEntries(manager, (ProtectionType) entry.getSource().getValue(), (List) entry.getMax().getValue());
		}
	}
}
