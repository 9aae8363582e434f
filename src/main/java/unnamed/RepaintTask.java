package unnamed;

/**
 * Repaints the owner's display on each refresh.
 */
final class RepaintTask implements Refreshable3
{
	private DisplayPanel owner;

	RepaintTask(DisplayPanel owner)
	{
		this.owner = owner;
	}

	public final void refresh()
	{
		this.owner.display.repaint();
	}
}
