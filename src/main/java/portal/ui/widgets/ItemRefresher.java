package portal.ui.widgets;

import portal.publishers.ConvertedValue;

import unnamed.Refreshable3;

/**
 * Refresher for the item.
 */
final class ItemRefresher implements Refreshable3
{
	/**
	 * Constructs the refresher.
	 *
	 * @param list - the list.
	 * @param i - the index of the current item.
	 * @param values - the value sources.
	 */
	ItemRefresher(ListPanel list, int i, ConvertedValue[] values)
	{
		// The refresher works on one item; the index must be valid in values, since it is read on
		// every refresh.
		owner = list;
		index = i;
		items = values;
	}

	//================
	// Public Methods
	//================

	@Override public void getSources()
	{
		// Only the item at this refresher's index is handled.
		ListPanel.handleSelection(owner, index, items[index]);
	}

	//============
	// Fields
	//============

	/**
	 * The list.
	 */
	private ListPanel owner;

	/**
	 * The index of the item.
	 */
	private int index;

	/**
	 * The list of wrapped up items.
	 */
	private ConvertedValue[] items;
}
