/*
 * Edits one network configuration model with a checkbox, two combos and a status icon label. The
 * constructor builds the form, attaches listener objects to the checkbox and the combos, and
 * starts the panel disabled. setFeature must be given a non-null model before refresh runs.
 * refresh copies the model's DHCP flag, gateway, broadcast, validity and error message into the
 * widgets. onModelChanged calls refresh again whenever that same model object reports a change.
 */
package wmt.common.gui.views;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import unnamed.NetworkConfigModel;
import unnamed.FeatureCombo;
import unnamed.FormLayout;
import unnamed.Messages;
import unnamed.MnemonicManager;
import unnamed.SpacerPanel;
import unnamed.ValueMatcher;

import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;

/**
 * Edits the settings of a feature
 */
public final class FeatureOptionsPanel extends ManagedPanel {

    /**
     * These widgets and the model are package-private, so the listener objects created in the
     * constructor can reach them through this panel.
     */
    JCheckBox enableCheck;
    FeatureCombo firstCombo;
    FeatureCombo secondCombo;
    NetworkConfigModel feature;
    /**
     * This panel is switched through setManagedEnabled in refresh, so it becomes managed and later
     * setEnabled calls on this panel skip it.
     */
    private ManagedPanel optionsPanel;
    private JLabel iconLabel;

    /*
     * Constructs a new panel
     */
    public FeatureOptionsPanel(final MnemonicManager mnemonics) {
        super(new FormLayout());
        enableCheck = new JCheckBox(Messages.enableLabel.join());
        optionsPanel = new ManagedPanel(new FormLayout());
        firstCombo = new FeatureCombo(ValueMatcher.ALL);
        secondCombo = new FeatureCombo(ValueMatcher.ALL);
        iconLabel = new JLabel();
        // The empty border leaves no padding on the left, so the checkbox lines up with the
        // panel's edge.
        enableCheck.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));
        mnemonics.bindCheckBox(enableCheck, 80, true);
        // The checkbox, each combo and the panel itself get their own listener objects, and each
        // one receives this panel.
        enableCheck.addActionListener(new ToggleListener(this));

        final JLabel label = new JLabel(Messages.firstLabel.join());

        // Linking each label to its combo lets the mnemonic bound on the label move focus to that
        // combo.
        label.setLabelFor(firstCombo);
        mnemonics.bindLabel(label, -1);
        
        final JLabel label2 = new JLabel(Messages.secondLabel.join());

        label2.setLabelFor(secondCombo);
        mnemonics.bindLabel(label2, -1);
        firstCombo.addListener(new PrimaryActionListener(this));
        secondCombo.addListener(new SecondaryActionListener(this));
       
        // The direction label sits alone above the two label and combo pairs, which share its
        // column and have a small left inset.
        optionsPanel.add(new JLabel(Messages.directionLabel.join()),
            new GridConstraints(0, 0, (byte) 0).withInsets( new Insets(0, 0, 0, 0)).build());
        optionsPanel.add(label, new GridConstraints(1, 0, (byte) 0).withInsets( new Insets(0, 6, 0, 0)).build()
        );
        optionsPanel.add(firstCombo, new GridConstraints(2, 0, (byte) 0).withInsets( new Insets(0, 6, 0, 0)).build());
        optionsPanel.add(label2, new GridConstraints(1, 1, (byte) 0).withInsets( new Insets(6, 6, 0, 0)).build());
        optionsPanel.add(secondCombo, new GridConstraints(2, 1, (byte) 0).withInsets( new Insets(6, 6, 0, 0)).build());
        add(enableCheck, new GridConstraints(0, 0, (byte) 0).withInsets( new Insets(0, 0, 0, 0)).build());
        add(optionsPanel, new GridConstraints(0, 1, (byte) 0).withInsets( new Insets(6, 60, 0, 0)).build());
        add(iconLabel, new GridConstraints(1, 1, (byte) 0).withInsets( new Insets(6, 30, 0, 0)).build());
        add(new SpacerPanel(),
            new GridConstraints(1, 2, (byte) 0).fillRemaining().build());
        // Nothing is managed yet, so this disables every child. After the first refresh, the
        // options panel and icon label follow the model instead.
        setEnabled(false);
    }

    /**
     * Stores the model only and does not refresh, so the widgets stay stale until refresh is
     * called or the model reports a change.
     */
    public final void setFeature(final NetworkConfigModel feature) {
        this.feature = feature;
    }

    /**
     * The identity check ignores notifications from any other notifier, including an equal but
     * different model.
     */
    public final void onModelChanged(final ModelChangeNotifier obj) {
        if (obj == feature) {
            refresh();
        }
    }

    public final void refresh() {
        // The DHCP flag drives three things at once: whether the options are enabled, whether the
        // icon label is enabled, and the checkbox state.
        final boolean enabled = feature.isDhcp();

        // Going through setManagedEnabled keeps these two components out of the panel-wide
        // setEnabled loop in ManagedPanel.
        setManagedEnabled(optionsPanel, enabled);
        setManagedEnabled(iconLabel, enabled);
        enableCheck.setSelected(enabled);
        // The combos take their matchers from the model, so the selection shown always follows the
        // model's gateway and broadcast values.
        firstCombo.setMatcher(feature.getGateway());
        secondCombo.setMatcher(feature.getBroadcast());

        // Update icon label
        final String s = feature.getErrorMessage();
        final ImageIcon icon;

        // Validity alone picks the icon, while the error message text is shown in both cases.
        if (feature.isValid()) {
            icon = Icons.LICENSED.createIcon(this, false);
        } else {
            icon = Icons.UNLICENSED.createIcon(this, false);
        }

        iconLabel.setText(s);
        iconLabel.setIcon(icon);
    }
}
