/*
 * Evaluator that takes no input from its operand values; each evaluation delegates to
 * DeviceSettingsPanel.findPortStatus with the stored panel, slot and table, so the result is
 * recomputed every time.
 */
package unnamed;

final class ConfigValueFunction implements portal.publishers.Evaluator2
{
	ConfigValueFunction(final DeviceSettingsPanel owner, final Slot field, final portal.publishers.Table source) {
		super();
		this.owner = owner;
		this.field = field;
		this.source = source;
	}
	
	public final Object evaluate(final portal.publishers.ValueSource2[] array) {
		return DeviceSettingsPanel.findPortStatus(this.owner, this.field, this.source);
	}
	
	private DeviceSettingsPanel owner;
	private Slot field;
	private portal.publishers.Table source;
}
