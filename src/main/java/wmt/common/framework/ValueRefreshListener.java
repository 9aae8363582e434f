/*
 * Refresh callback that rebuilds an OptionGroupPanel's buttons from its value source, through
 * OptionGroupPanel.rebuild, each time getSources is called.
 */
package wmt.common.framework;

import portal.publishers.ValueSource2;
import unnamed.Refreshable3;

final class ValueRefreshListener implements Refreshable3 {
	private ValueSource2 publisher;

	private OptionGroupPanel owner;

	ValueRefreshListener(OptionGroupPanel optiongrouppanerl, ValueSource2 source) {
		owner = optiongrouppanerl;
		publisher = source;
	}

	public final void getSources() {
		OptionGroupPanel.rebuild(owner, publisher);
	}
}
