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
	OwnerRefresher(ResetTarget target)
	{
		owner = target;
	}

	//=============
	// Public Methods
	//=============

	@Override public void getSources()
	{
		// Every refresh is passed straight to the owner.
		owner.refreshOwner();
	}

	//=============
	// Fields
	//=============

	/**
	 * The field to update.
	 */
	private ResetTarget owner;
}
