package unnamed;

import portal.publishers.Column;

/**
 * Writes one value into the given column of every row of the table.
 */
final class ValueBroadcastTask implements Runnable
{
	private Object value;
	private Column property;
	private MonitorModel owner;

	ValueBroadcastTask(MonitorModel monitorModel, Column column, Object object)
	{
		super();
		this.owner = monitorModel;
		this.property = column;
		this.value = object;
	}

	@Override
	public final void run()
	{
		int n = 0;
		while (n < this.owner.tablePublisher.getRowCount())
		{
			this.owner.tablePublisher.setValue(n, this.property, this.value);
			++n;
		}
	}
}
