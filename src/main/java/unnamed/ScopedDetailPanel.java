package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.IntEquality;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.LabelWidget;

import syviza.definition.MibDefinitions;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The lock out page: whether provisioning is locked out for all but one address (the terminal's
 * ENG_PROVISION_LOCKOUT flag, 1 locked and 0 free, which the check box sets), and that address
 * (ENG_PROVISION_LOCKOUT_IP, which the terminal sets to the address that locked it).
 */
public final class ScopedDetailPanel implements PanelProvider
{
	private final JPanel panel = new JPanel(new FormLayout());
	private final CheckBoxField lockOutField =
		new CheckBoxField(LocalizedText.lockOutProvisioning.join(new String[0]), CharacterCache.valueOf('l'));
	private final JLabel addressLabel = new JLabel(LocalizedText.lockOutAddress.join(new String[0]));
	private final LabelWidget addressField = new LabelWidget();

	public ScopedDetailPanel(Scope scope)
	{
		lockOutField.bind(IntEquality.wrap(scope.query(MibDefinitions.engProvisionLockout)));
		addressField.bind(scope.query(MibDefinitions.engProvisionLockoutIp));
		addressLabel.setFont(PortalLookAndFeel.getTextFont());

		panel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder(HelpLabel.LOCK_OUT.getLabel()),
			BorderFactory.createEmptyBorder(6, 12, 12, 12)));
		panel.add(lockOutField.getComponent(), new GridLayoutConstraints(0, 0, 2, 1, 0, 0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
		panel.add(addressLabel, new GridLayoutConstraints(0, 1, 1, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
		panel.add(addressField.getComponent(), new GridLayoutConstraints(1, 1, 1, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Takes up the room left, keeping the fields in the top-left corner.
		panel.add(new SpacerPanel(), new GridLayoutConstraints(2, 2, 1, 1, 1, 1,
			GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}

	public final JPanel getPanel()
	{
		return panel;
	}
}
