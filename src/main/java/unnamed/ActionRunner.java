/*
 * Refresh callback whose getSources makes the report model reload its rows.
 */
package unnamed;

final class ActionRunner implements Refreshable3
{

	public final void getSources()
	{
		this.target.refreshRows();
	}

	ActionRunner(
		final ReportModel report)
	{
		super();
		this.target = report;
	}

	private ReportModel target;
}
