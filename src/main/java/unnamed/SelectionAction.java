/*
 * On refresh, shows the tabbed pane's selected target in the owner panel, and does nothing when
 * none is selected.
 */
package unnamed;

final class SelectionAction implements Refreshable3
{
	private ParameterPanel owner;

	SelectionAction(ParameterPanel page)
	{
		owner = page;
	}

	public final void getSources()
	{
		final RangeSynchronizer syn;
		if ((syn = owner.tabbedPane.getSelectedTarget()) != null) owner.showItem(syn);
	}
}
