/*
 * Wraps a check box in a border-layout panel and binds its selection and enabled state to
 * published values. bind, bindEnabled and bindWithOptions all lead to bindAll, and so does
 * bindWithValue. bindAll stores the value, the editable flag and an optional extra source, then
 * registers the non-null ones with a ShowingBinder (with a CheckBoxBinding callback) and with
 * TreeDialog. The package-visible fields are shared with the action listener and the binding.
 * clear and setInteractive read the stored sources, so they need a bind call first.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.Observable;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.CollectionUtils;
import unnamed.ConditionSpec;
import unnamed.MnemonicManager;
import unnamed.TreeDialog;

public final class CheckBoxField implements ComponentProvider {

    final JCheckBox checkBox;

    final JLabel label;

    final UserChangePanel checkBoxBinder;

    private final JPanel panel;

    private final ShowingBinder binder;

    ValueSource2 publisher;

    boolean interactive = true;

    private ValueSource2 editableFlag;

    ValueSource2 extraPublisher;

    final Color defaultForeground;


    /**
     * Delegates to the mnemonic constructor with no mnemonic.
     */
    public CheckBoxField(String text, String alias) {
        this(text, (Character) null);
    }

    public CheckBoxField(String text, Character mnemonic) {
        this.checkBox = new JCheckBox();
        this.label = new JLabel();
        this.checkBoxBinder = new UserChangePanel(this.checkBox);
        this.panel = new JPanel(new BorderLayout());
        this.binder = new ShowingBinder();
        this.checkBox.setText(text);
        if (mnemonic != null) {
            this.checkBox.setMnemonic(mnemonic);
        }

        // Recorded before any binding runs, so it holds the look-and-feel default colour of the
        // box.
        this.defaultForeground = this.checkBox.getForeground();
        this.checkBox.setName("checkBox");
        this.checkBox.setOpaque(false);
        this.checkBox.addActionListener(new CheckBoxActionListener(this));
        // The wrapper starts with its enabled state off, both as stored state and through its
        // change handler.
        this.checkBoxBinder.setEnabledState(false);
        this.checkBoxBinder.onEnabledChanged(false);
        // The panel holds the wrapper's component on its west side, not the bare check box.
        this.panel.add(this.checkBoxBinder.getComponent(), "West");
    }


    public final void setLabel(String labelText, Character mnemonic) {
        if (labelText != null) {
            // A colon is appended, so "Name" shows as "Name:"; a null text leaves the label's
            // current text.
            this.label.setText(labelText + ":");
        }

        if (mnemonic != null) {
            this.label.setDisplayedMnemonic(mnemonic);
            this.checkBox.setMnemonic(mnemonic);
            // The label and the box get the same mnemonic, and the label points at the box so its
            // mnemonic reaches it.
            this.label.setLabelFor(this.checkBox);
        }

    }

    public final JComponent getComponent() {
        return this.panel;
    }


    public final void bind(ValueSource2 source) {
        // A constant true serves as the editable flag, so once ready that flag never keeps
        // setInteractive from enabling the box.
        this.bindWithOptions(source, ConstantValue.TRUE);
    }

    public final void bindWithValue(ValueSource2 source, ValueSource2 extra) {
        // Derives the options and extra sources from the given one through ConditionSpec, and
        // calls bindAll with the enabled argument true.
        this.bindAll(source, ConditionSpec.negateValue(extra), ConditionSpec.lengthOf(extra), true);
    }

    public final void bindWithOptions(ValueSource2 source, ValueSource2 options) {
        // No extra source, and the enabled argument false.
        this.bindAll(source, options, null, false);
    }

    public final void bindAll(ValueSource2 source, ValueSource2 options, ValueSource2 extra, boolean enabled) {
        this.publisher = source;
        this.editableFlag = options;
        this.extraPublisher = extra;
        // CollectionUtils.removeNulls filters the array here because extra is null when called
        // from bindWithOptions.
        Observable[] cds = (Observable[]) CollectionUtils.removeNulls(new Observable[]{source, options, this.extraPublisher});
        // The binder watches the sources for the panel and calls a CheckBoxBinding that holds the
        // source, the enabled argument and the options.
        this.binder.bindAll(cds, this.panel, new CheckBoxBinding(this, source, enabled, options));
        TreeDialog.bind(this.checkBox, (PublishedValue2[]) CollectionUtils.removeNulls(new ValueSource2[]{source, options, this.extraPublisher}));
    }


    public final void setMnemonicChar(char mnemonic) {
        this.checkBox.setMnemonic(mnemonic);
    }

    public final void layoutCheckBox(MnemonicManager manager) {
        manager.bindCheckBox(this.checkBox, -1, true);
    }

    public final void layoutCheckBoxAt(MnemonicManager manager, int index) {
        // The last argument is true only when the box has non-empty text; layoutCheckBox passes
        // true with index -1 instead.
        manager.bindCheckBox(this.checkBox, index, this.checkBox.getText() != null && this.checkBox.getText().length() > 0);
    }


    public final void clear(boolean flag) {
        // The box is unticked first, whatever the source state; false is written back only when
        // the source is active and ready.
        this.checkBox.setSelected(false);
        if (this.publisher.isActive() && this.publisher.isReady()) {
            this.publisher.matches(CalendarFormatter.toBoolean(false));
        }

    }


    public final void setToolTip(String tooltip) {
        this.checkBox.setToolTipText(tooltip);
    }


    public final void setInteractive(boolean doInteractive) {
        this.interactive = doInteractive;
        // Enabled only if interactive is requested, both sources are ready and the flag is true.
        // For example, setInteractive(true) while the flag is still loading leaves the box
        // disabled. The request itself is kept in interactive either way.
        this.checkBoxBinder.setEnabledState(doInteractive && this.editableFlag.isReady() && this.publisher.isReady() && (Boolean) this.editableFlag.getValue());
    }

    /** Shows a message on the check box as its tool tip; null clears it. */
    public final void setMessage(String message) {
        this.checkBox.setToolTipText(message);
    }

    public final JLabel getLabel() {
        return this.label;
    }

    public final JCheckBox getCheckBox() {
        return this.checkBox;
    }

    public final JComponent getPanel() {
        return this.panel;
    }

    public final JComponent getLabelComponent() {
        return this.label;
    }

    public final JComponent getFieldComponent() {
        return this.panel;
    }

    /** Binds the box to the source, enabled while the flag is true. */
    public final void bindEnabled(ValueSource2 source, ValueSource2 enabledFlag) {
        this.bindWithOptions(source, enabledFlag);
    }
}
