/*
 * Service that holds a protection-mode chooser built from the scope and reports which mode
 * applies: the chooser's own value when it is editable, otherwise a mode derived from the model
 * settings.
 */
package unnamed;

import wmt.common.framework.ProtectionMode;
import portal.publishers.ValueSource2;
import wmt.common.framework.AlarmComponent;
import wmt.common.framework.DataSource;

public final class ModeSelector extends ServiceBase implements ModelHolder {
	private ModelSettings mode;
	private ValueSource2 modeSource;

	public ModeSelector(DataSource host, ModelSettings settings, PublisherSource source,
			HierarchyNode node, AlarmComponent alarms) {
		super(host, alarms);
		modeSource = VlanChooser.buildChooser(new Scope(source, node));
		mode = settings;
		addItems(modeSource);
	}

	public final ProtectionMode reportFailure() {
		if (modeSource.isEditable())
			return (ProtectionMode) modeSource.getValue();

		// Fallback when the chooser cannot be edited: PROTECTION for protection-kind settings,
		// NORMAL for any other kind.
		if (mode.getKind() == ModelKind.PROTECTION)
			return ProtectionMode.PROTECTION;

		return ProtectionMode.NORMAL;
	}

	public final void setModel(ProtectionMode protectionMode) {
		// Null is rejected before the chooser is touched.
		if (protectionMode == null)
			throw new NullPointerException();
		else {
			modeSource.matches(protectionMode);
		}
	}

}
