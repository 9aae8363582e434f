package unnamed;

/**
 * Takes a change of any source of a performance source group: the group merges the sources'
 * descriptors again and tells its own listeners.
 */
final class PerfSourceGroupNotifier implements Refreshable3
{
	private final PerfSourceGroup group;

	PerfSourceGroupNotifier(PerfSourceGroup group)
	{
		this.group = group;
	}

	public final void getSources()
	{
		group.insertSorted();
	}
}
