/*
 * Listens to the selector's secondary selection, whose indexes count from the first column of the
 * secondary range.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionSyncListener implements ListSelectionListener {
	private TimeRangeSelector selector;

	SelectionSyncListener(TimeRangeSelector paramTimeRangeSelector) {
		selector = paramTimeRangeSelector;
	}

	public final synchronized void valueChanged(ListSelectionEvent paramListSelectionEvent) {
		if (!selector.updating) {
			int i = selector.secondarySelection.getMinSelectionIndex();
			int j = selector.secondarySelection.getMaxSelectionIndex();

			// Adding the range's first column turns the secondary indexes into absolute ones. For
			// example, with a first column of 10, a selection of 2 to 4 becomes 12 to 14 with
			// source 2. An empty selection, reported as -1, resets the selection with source 1
			// instead.
			int k = selector.secondaryRange.getFirstColumn();
			if ((i >= 0) && (j >= 0))
				selector.setSelectionRange(i + k, j + k, 2);
			else
				TimeRangeSelector.resetSelection(selector, 1);
		}
	}
}
