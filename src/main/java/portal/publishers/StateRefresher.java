/*
 * Recomputes a published value's errors on refresh and stores them. It notifies listeners, unless
 * the value is dirty, when new differing errors appear or when errors were stored before.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class StateRefresher implements Refreshable3 {
	private PublishedValue value;

	StateRefresher(PublishedValue published) {
		value = published;
	}

	public final void getSources() {
		ErrorList computed;
		if ((computed = value.computeErrors()).hasErrors()
				&& (value.errors == null || !value.errors.equals(computed))) {
			value.errors = computed;
			if (!value.dirty) {
				value.notifyListeners();
			}
		} else if (value.errors != null && value.errors.hasErrors()) {
			value.errors = computed;
			if (!value.dirty) {
				value.notifyListeners();
			}
		} else {
			// No errors now and none stored before: stored without notification.
			value.errors = computed;
		}
	}
}
