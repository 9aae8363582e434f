package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.framework.RunStatus;

/**
 * Keeps the control's enabled state in step with the flow source.
 */
final class ToggleTask implements Refreshable3
{
	private ValueSource2 flow;
	private SettingsPanel12 control;

	ToggleTask(SettingsPanel12 aControl, ValueSource2 aFlow)
	{
		control = aControl;
		flow = aFlow;
	}

	/**
	 * Passes whether the source is editable and not busy on to the control.
	 */
	public void getSources()
	{
		// Enables the control only when the flow can be edited and its RunStatus is not busy. The
		// value must be a RunStatus or the cast fails.
		SettingsPanel12.updateEnabled(control, flow.isEditable() && !((RunStatus)flow.getValue()).isBusy());
	}
}
