/*
 * Runnable that, when run, inserts the captured row into the captured MutableTable at the captured
 * index through ConnectionSelector.insertRowAt.
 */
package unnamed;

final class DispatchTask
	implements Runnable
{
	private portal.publishers.MutableTable owner;
	private portal.publishers.RowMap item;
	private int index;

	DispatchTask(portal.publishers.MutableTable owner, portal.publishers.RowMap item, int index)
	{
		this.owner = owner;
		this.item = item;
		this.index = index;
	}

	public final void run()
	{
		ConnectionSelector.splitRow(owner, item, index);
	}
}
