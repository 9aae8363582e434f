/*
 * For each scope, builds a data grabber for the held slot through DeviceSettingsPanel and returns
 * the combined publisher made from it with the source span and source filter parameters.
 */
package unnamed;

import wmt.common.sensormodels.ProtocolParameterSet;

final class SensorPairFunction implements ValueEvaluator
{
	private Slot sensor;
	private DeviceSettingsPanel owner;

	SensorPairFunction(final DeviceSettingsPanel pDeviceSettingsPanel, final Slot pObj)
	{
		this.owner = pDeviceSettingsPanel;
		this.sensor = pObj;
	}

	public final Object evaluate(final Scope pRuntimeIntexExpression)
	{
		final DacPerformanceDataGrabber config = DeviceSettingsPanel.createDataGrabber(owner, pRuntimeIntexExpression, this.sensor);

		return DeviceSettingsPanel.buildCombinedPublisher(owner, config, ProtocolParameterSet.sourceSpan, ProtocolParameterSet.sourceFilter);
	}
}
