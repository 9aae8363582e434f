/*
 * Refresh callback that only forwards to the published value's listener notification.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class TableRefresher implements Refreshable3 {
	private PublishedValue value;

	TableRefresher(PublishedValue published) {
		value = published;
	}

	public final void getSources() {
		value.notifyListeners();
	}
}
