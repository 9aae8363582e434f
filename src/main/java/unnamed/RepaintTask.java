/*
 * On each call, repaints the owner panel's grid panel.
 */
package unnamed;

final class RepaintTask implements Refreshable3
{
	private ChannelPanel4 owner;

	RepaintTask(ChannelPanel4 owner)
	{
		this.owner = owner;
	}

	public final void getSources()
	{
		this.owner.gridPanel.repaint();
	}
}
