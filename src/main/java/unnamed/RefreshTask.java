/*
 * On each call, passes the stored alarms model to AllActiveAlarmsModel.publishRows.
 */
package unnamed;

final class RefreshTask implements Refreshable3
{
	private AllActiveAlarmsModel model;

	RefreshTask(AllActiveAlarmsModel model)
	{
		this.model = model;
	}

	public final void getSources()
	{
		AllActiveAlarmsModel.publishRows(this.model);
	}
}
