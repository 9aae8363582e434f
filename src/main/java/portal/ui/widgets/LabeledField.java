/*
 * Lays out a BlinkLabel beside a MatchingTextField in a FormLayout panel. The two constraint sets
 * differ in their first argument, 0 for the label and 1 for the field, and in their insets. These
 * give 3 pixels on the label's right and 3 on the field's left, 6 pixels between them. bind stores
 * the value and label sources, asks a ShowingBinder to watch both with the field as component and
 * EditableUpdater2 as refresher, then registers the widget with TreeDialog against the value
 * source. The static setEnabledIfChanged gives helper classes a way to toggle a component through
 * this field.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;

import unnamed.BlinkLabel;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.ItemType;
import unnamed.MatchingTextField;
import unnamed.Refreshable3;
import unnamed.TreeDialog;
import unnamed.ValueMatcher;

public final class LabeledField
    implements ComponentProvider {
    final BlinkLabel label = new BlinkLabel();
    private final wmt.common.gui.views.ManagedPanel panel = new wmt.common.gui.views.ManagedPanel(
        new BorderLayout());
    MatchingTextField field = new MatchingTextField(ValueMatcher.ALL);
    private Refreshable3 listener;
    portal.publishers.ValueSource2 valueSource;
    ItemType status;
    boolean locked = false;
    boolean dirty = false;
    private final ShowingBinder updater = new ShowingBinder();
    boolean editable = true;
    portal.publishers.ValueSource2 labelSource;

    public LabeledField(String letter) {
        label.setText(letter);
        // Ties the label to the field, so Swing focuses the field when the label's mnemonic is
        // used.
        label.setLabelFor(field);
        // Created in the constructor so bind can hand the same refresher to the binder each time
        // it is called.
        listener = new EditableUpdater2(this);
        field.addChangeHandler(new ValueChangeHandler2(this));

        panel.setLayout(new FormLayout());
        panel.add(label,
            new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0,
                                      GridBagConstraints.NORTHWEST,
                                      GridBagConstraints.BOTH,
                                      new Insets(0, 0, 0, 3), 0, 0));
        panel.add(field,
            new GridLayoutConstraints(1, 0, 1, 1, 0.0, 0.0,
                                      GridBagConstraints.NORTHWEST,
                                      GridBagConstraints.BOTH,
                                      new Insets(0, 3, 0, 0), 0, 0));
    }

    public final void bind(portal.publishers.ValueSource2 valueSource,
                           portal.publishers.ValueSource2 labelText) {
        this.valueSource = valueSource;
        this.labelSource = labelText;
        // The label-text source is listed before the value source. Changes to either one trigger
        // the same refresher.
        updater.bindAll(
            new portal.publishers.Observable[] {
            labelText, valueSource}
            , field, listener);
        TreeDialog.bindWidget(this, valueSource);
    }

    public final JComponent getComponent() {
        return panel;
    }

    // Only touches the component when its state actually changes
    void setEnabledIfChanged(boolean enabled, Component component) {
        if (component.isEnabled() != enabled) {
            component.setEnabled(enabled);
        }
    }

    /**
     * Static form taking the field explicitly; it only forwards to the instance method.
     */
    static void setEnabledIfChanged(LabeledField field, boolean enabled, Component component) {
        field.setEnabledIfChanged(enabled, component);
    }
}
