package unnamed;

final class SelectionAction implements Refreshable3
{
	private TrafficPage owner;

	SelectionAction(TrafficPage page)
	{
		owner = page;
	}

	public final void getSources()
	{
		final RangeSynchronizer syn;
		// Does nothing while no range is selected.
		if ((syn = owner.rangeSelection.getSelected()) != null) TrafficPage.access$900(owner, syn);
	}
}
