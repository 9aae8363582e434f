package unnamed;

public final class BoundFrame
	extends ServiceBase
	implements FailureReporter, SelectedItemModel
{
	private final portal.publishers.ValueSource2 value;

	public BoundFrame(
			wmt.common.framework.DataSource context,
			Scope scope,
			wmt.common.framework.AlarmComponent component)
	{
		super(context, component);
		value =
			OperationPlanner.buildPrimary(scope);
		addItems(value);
	}

	/**
	 * Reports UNSPECIFIED until the primary value has arrived.
	 */
	public final wmt.common.framework.LineRate reportFailure()
	{
		if (value.hasValue())
		{
			return (wmt.common.framework.LineRate) value.getValue();
		}
		else
		{
			return wmt.common.framework.LineRate.UNSPECIFIED;
		}
	}

	/**
	 * The primary item the frame is bound to; UNSPECIFIED until it has arrived.
	 */
	public final Object getSelectedItem()
	{
		return reportFailure();
	}
}
