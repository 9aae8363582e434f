package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ConstantValue;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.IntEquality;
import portal.publishers.ValueSource2;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ChoiceEditor;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;
import syviza.definition.ObjectDef;

/**
 * One row of a control panel: a label and the editor of one control of the radio. A control read
 * from the scope is an on/off check box over its truth value, editable while its support flag (if
 * it has one) is set and, for a restorable control, while it can be restored. A command control is
 * a chooser of its choices written through its binding, disabled while the busy flag is set.
 */
public final class ControlEntry {

    private final JComponent label;

    private final JComponent editor;

    private final ShowingBinder binder = new ShowingBinder();

    public ControlEntry(Scope scope, ObjectDef supported, ObjectDef value, LocalizedText text, char mnemonic) {
        this(scope, supported, value, text, mnemonic, false, ConstantValue.TRUE);
    }

    public ControlEntry(Scope scope, ObjectDef value, LocalizedText text, char mnemonic, boolean restorable,
            ValueSource2 restoreCondition) {
        this(scope, null, value, text, mnemonic, restorable, restoreCondition);
    }

    public ControlEntry(Scope scope, ObjectDef supported, ObjectDef value, LocalizedText text, char mnemonic,
            boolean restorable, ValueSource2 restoreCondition) {
        CheckBoxField box = new CheckBoxField("", (Character) null);
        JLabel textLabel = new JLabel(text.join(new String[0]) + ":");
        textLabel.setDisplayedMnemonic(mnemonic);
        textLabel.setLabelFor(box.getCheckBox());
        box.setMnemonicChar(mnemonic);
        ValueSource2 enabled = supported == null ? (ValueSource2) ConstantValue.TRUE : IntEquality.of(scope.queryFirst(supported));
        if (restorable) {
            enabled = LogicalAnd.and(enabled, new FunctionPublisher(new Holds(restoreCondition), restoreCondition));
        }
        box.bindEnabled(IntEquality.of(scope.queryFirst(value)), enabled);
        this.label = textLabel;
        this.editor = box.getComponent();
    }

    public ControlEntry(ValueSource2 busy, ValueSource2 text, char mnemonic, ValueBinding binding, Object none,
            ValueSource2 choices) {
        ChoiceEditor chooser = new ChoiceEditor(choices, none);
        chooser.setBinding(binding);
        LabelWidget textLabel = new LabelWidget(text);
        textLabel.setMnemonic(mnemonic);
        textLabel.setLabelFor(chooser.getComponent());
        this.label = textLabel.getComponent();
        this.editor = chooser.getComponent();
        binder.bind(busy, editor, new BusyUpdater(busy, editor));
    }

    public final JComponent getLabel() {
        return label;
    }

    public final JComponent getEditor() {
        return editor;
    }

    /** A condition's value as a Boolean: a ConditionSpec by its validity, no value as true. */
    private static final class Holds implements Evaluator2 {
        private final ValueSource2 condition;

        Holds(ValueSource2 condition) {
            this.condition = condition;
        }

        public final Object evaluate(ValueSource2[] sources) {
            if (!condition.hasValue()) {
                return Boolean.TRUE;
            }
            Object value = condition.getValue();
            if (value instanceof ConditionSpec) {
                return Boolean.valueOf(((ConditionSpec) value).isValid());
            }
            return Boolean.valueOf(!Boolean.FALSE.equals(value));
        }
    }

    /** Disables the editor while the busy flag is set. */
    private static final class BusyUpdater implements Refreshable3 {
        private final ValueSource2 busy;
        private final Component editor;

        BusyUpdater(ValueSource2 busy, Component editor) {
            this.busy = busy;
            this.editor = editor;
        }

        public final void getSources() {
            editor.setEnabled(!(busy.isEditable() && Boolean.TRUE.equals(busy.getValue())));
        }
    }
}
