package unnamed;

import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

import wmt.common.framework.ProtectionType;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

/**
 * Displays fixed information about a vlan mode.
 *
 */
final class VlanInfoPanel extends ManagedPanel
        implements Listener {

    /** Field to display selected value. */
    private final JTextField valueField = new JTextField(24);

    /** Field to display selected name. */
    private final JTextField nameField = new JTextField(24);

    /** Field to display the protection type. */
    private JTextField totalField = new JTextField(24);

    /** Display value above name? */
    private boolean valueFirst = true;

    /** The current value. */
    private String valueText = "";

    /** The current value's name. */
    private String nameText = "";

    /** The current type. */
    private ProtectionType type;


    /**
     * Creates a VlanInfoPanel.
     *
     * @param   model  The model
     */
    public VlanInfoPanel(ProtectionModel model) {

        // The grid has two columns: labels in column 0 and stretching text fields in column 1, for
        // rows 0 to 2.
        setLayout(new FormLayout());

        PortalLookAndFeel.applyTitle(this,
            LocalizedText.unitProtectionConfiguration.join());

        JLabel primaryLabel =
        	new JLabel(
        		LocalizedText.primary.joinPaths());

        JLabel secondaryLabel =
        	new JLabel(
        		LocalizedText.secondary.joinPaths());

        JLabel totalLabel =
        	new JLabel(
            	LocalizedText.protectionTypeColon.join());

        // All three fields are read-only and are filled only by refresh.
        valueField.setEditable(false);
        nameField.setEditable(false);
        totalField.setEditable(false);

        // Primary.
        add(primaryLabel, new GridConstraints(0, 0, (byte) 0).insets(
            new Insets(0, 0, 6, 12)).build());

        add(valueField, new GridConstraints(1, 0, (byte) 0).insets(
            new Insets(0, 0, 6, 0)).stretch().build());

        add(
            secondaryLabel, new GridConstraints(0, 1, (byte) 0).insets(
                new Insets(0, 0, 0, 12)).build());

        add(nameField, new GridConstraints(1, 1, (byte) 0).insets(
            new Insets(0, 0, 6, 0)).stretch().build());

        add(totalLabel, new GridConstraints(0, 2, (byte) 0).insets(
            new Insets(0, 0, 0, 12)).build());

        add(totalField, new GridConstraints(1, 2, (byte) 0).insets(
            new Insets(0, 0, 0, 0)).stretch().build());
    }

    /**
     * Displays a protection type.
     *
     * @param   type      The protection type.
     */
    public final void onEvent(ProtectionType type) {

        this.type = type;

        refresh();
    }

    /**
     * Sets whether the value should be displayed first.
     *
     * @param   valueFirst    Should the value be displayed first?
     */
    public final void onStateChanged(boolean valueFirst) {

        this.valueFirst = valueFirst;

        refresh();
    }

    /**
     * Displays a value.
     *
     * @param   value     The value item.
     */
    public final void onSelection(ItemType value) {

        // The string concatenation turns a null value into the text "null".
        valueText = ""
            + value;

        refresh();
    }

    /**
     * Displays a name.
     *
     * @param   name    The name value.
     */
    public final void onDeselection(ItemType name) {

        if (name == null) {
            // A null name shows the localized "none" text rather than "null".
            nameText = LocalizedText.none.join();
        } else {
            nameText = ""
                + name;
        }

        refresh();
    }

    /**
     * Refreshes the display.
     */
    private void refresh() {

        // Swapping only changes which field shows which text; each text keeps its own suffix.
        if (valueFirst) {
            valueField.setText(formatValue());
            nameField.setText(formatName());
        } else {
            valueField.setText(formatName());
            nameField.setText(formatValue());
        }

        // type is set only by onEvent. A refresh triggered by another setter before the first
        // onEvent reaches here with a null type.
        totalField.setText(type.toString());
    }

    /**
     * Formats the name field.
     *
     * @return  The name field.
     */
    private String formatName() {

        return nameText
            + " ("
            + ViewContext.NAME_SUFFIX
            + ")";
    } // formatName

    /**
     * Formats the value field.
     *
     * @return  The value field.
     */
    private String formatValue() {

        return valueText
            + " ("
            + ViewContext.VALUE_SUFFIX
            + ")";
    } // formatValue
}
