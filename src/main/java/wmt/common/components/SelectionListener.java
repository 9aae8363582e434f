/*
 * Listens to the selector's primary selection and passes its lowest and highest selected index to
 * setSelectionRange with source 1. Nothing happens while the selector's updating flag is set. An
 * empty selection passes -1 for both indexes.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener implements ListSelectionListener {
	private TimeRangeSelector selector;

	SelectionListener(TimeRangeSelector paramTimeRangeSelector) {
		selector = paramTimeRangeSelector;
	}

	public final synchronized void valueChanged(ListSelectionEvent paramListSelectionEvent) {
		if (!selector.updating) {
			int i = selector.primarySelection.getMinSelectionIndex();
			int j = selector.primarySelection.getMaxSelectionIndex();

			selector.setSelectionRange(i, j, 1);
		}
	}
}
