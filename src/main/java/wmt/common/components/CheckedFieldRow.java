package wmt.common.components;

import java.awt.FlowLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import unnamed.DigitsTextField;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.Selection;
import unnamed.StringValidator;
import unnamed.Value;

/**
 * The row under the address table: a check box that marks the settings as changed by hand and
 * enables the address field and the selection combo, the address field (an address in dotted
 * form, red while it does not parse) and the combo of selections.
 */
final class CheckedFieldRow extends JPanel {
    final AddressTableModel owner;

    final DigitsTextField textField;

    final JComboBox comboBox;

    private final JCheckBox checkBox;

    CheckedFieldRow(AddressTableModel owner) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.owner = owner;
        checkBox = new JCheckBox(LocalizedText.enabled.join(new String[0]));
        textField = new DigitsTextField(new AddressValidator());
        textField.setColumns(15);
        comboBox = new JComboBox();
        checkBox.addActionListener(new ButtonActionListener(this, owner));
        textField.addListener(new RefreshListener(this, owner));
        textField.addFocusListener(new FormattedFieldFocusListener(this, owner));
        comboBox.addActionListener(new SelectionActionListener(this, owner));
        add(checkBox);
        add(textField);
        add(comboBox);
        updateEnabledState();
    }

    final void setComboModel(DefaultComboBoxModel model) {
        comboBox.setModel(model);
    }

    final void setPrimary(Value value) {
        textField.setText(value == null ? "" : value.toString());
        validateText();
    }

    final void setSecondary(Selection selection) {
        comboBox.setSelectedItem(selection);
    }

    final void setModified(boolean modified) {
        checkBox.setSelected(modified);
        updateEnabledState();
    }

    /** The address field and the combo can be edited only while the box is checked. */
    final void updateEnabledState() {
        textField.setEnabled(checkBox.isSelected());
        comboBox.setEnabled(checkBox.isSelected());
    }

    /**
     * Shows why the address is not accepted as the field's tool tip, and no tool tip once it
     * parses.
     */
    final boolean validateText() {
        StringValidator validator = new AddressValidator();
        boolean valid = validator.isValid(textField.getText());
        textField.setToolTipText(valid ? null : validator.getMessage());
        return valid;
    }

    /** Accepts text that parses as an address in dotted form. */
    static final class AddressValidator implements StringValidator {
        public final boolean isValid(String value) {
            try {
                Value.parse(value);
                return true;
            } catch (NumberFormatException notAnAddress) {
                return false;
            }
        }

        public final String getMessage() {
            return Messages.addressLabel.format(new String[0]);
        }
    }
}
