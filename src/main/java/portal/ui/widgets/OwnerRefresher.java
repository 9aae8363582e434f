package portal.ui.widgets;

import unnamed.Refreshable3;

/**
 * Refresher for owner.
 */
final class OwnerRefresher implements Refreshable3
{
	/**
	 * Creates a owner refresher.
	 *
	 * @param target - the field to update.
	 */
	OwnerRefresher(BorderHighlighter target)
	{
		owner = target;
	}

	//=============
	// Public Methods
	//=============

	@Override public void getSources()
	{
		// Every refresh is passed straight to the owner.
		BorderHighlighter.updateBorder(owner);
	}

	//=============
	// Fields
	//=============

	/**
	 * The field to update.
	 */
	private BorderHighlighter owner;
}
