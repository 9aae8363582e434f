/*
 * For each scope, builds a data grabber for the held slot through DeviceSettingsPanel and returns
 * the sensor publisher made from it with the source marker parameter.
 */
package unnamed;

import wmt.common.sensormodels.ProtocolParameterSet;

final class SensorValueFunction implements ValueEvaluator
{
	private Slot sensor;
	private DeviceSettingsPanel owner;

	SensorValueFunction(final DeviceSettingsPanel pDeviceSettingsPanel, final Slot pObj)
	{
		this.owner = pDeviceSettingsPanel;
		this.sensor = pObj;
	}

	public final Object evaluate(final Scope pRuntimeIntexExpression)
	{
		final DacPerformanceDataGrabber config = DeviceSettingsPanel.createDataGrabber(owner, pRuntimeIntexExpression, this.sensor);

		return DeviceSettingsPanel.buildSensorPublisher(owner, config, ProtocolParameterSet.sourceMarker);
	}
}
