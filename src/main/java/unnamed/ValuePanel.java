/*
 * Builds a labelled choice editor: a ManagedPanel holding a ChoiceEditor, and a LabelWidget
 * carrying a badge letter and linked to that editor. Every constructor chain ends in the
 * char-based constructor, which only creates and links the widgets. Every other public constructor
 * passes through the private constructor taking manageSource and displayLabel. That constructor
 * calls bindWith to feed the label and editor their sources, attaches WidgetValidation to colour
 * the label, and adds a HierarchyWatcher when a manage source exists. bind and bindWith can also
 * be called afterwards to bind new sources.
 */
package unnamed;

import java.util.Arrays;

import javax.swing.JComponent;

import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.RadioPublishedScalar;
import portal.publishers.IntEquality;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ChoiceEditor;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.ObjectDef;

public final class ValuePanel {
    /**
     * Holds the editor component; getRoot and getValueComponent return it, and the
     * HierarchyWatcher and showing binder are given it.
     */
    private final ManagedPanel panel = new ManagedPanel();
    /**
     * Label given the badge letter and linked to the editor component; WidgetValidation changes
     * its foreground.
     */
    private final LabelWidget comboWidget;
    private final ChoiceEditor editWidget;
    /**
     * One binder per panel, reused by every bindWith call.
     */
    private final ShowingBinder widgetBinder = new ShowingBinder();

    /**
     * Shortest form: an unnumbered label and ConditionSpec.EMPTY as the index component.
     */
    public ValuePanel(Scope scope, ObjectDef optionSource, ObjectDef indexSource, StringComposer label, char badgeLetter) {
        this(scope, optionSource, indexSource, label, badgeLetter, false, ConditionSpec.EMPTY);
    }

    /**
     * optionSource becomes the manage source through valueFor, so a null optionSource leads to no
     * HierarchyWatcher.
     */
    public ValuePanel(Scope scope, ObjectDef optionSource, ObjectDef indexSource, StringComposer label, char badgeLetter, boolean numberedLabel, ValueSource2 indexComponent) {
        this(scope, valueFor(scope, optionSource), indexSource, label, badgeLetter, numberedLabel, indexComponent);
    }

    /**
     * Always builds an unnumbered label with badge letter 'M' and no option source, taking
     * indexFormat as the index definition.
     */
    public ValuePanel(PublisherSource unitRef, HierarchyNode parentGroup, ObjectDef childIndex, ObjectDef indexFormat, StringComposer label, char badgeLetter) {
        this(unitRef, parentGroup, null, indexFormat, label, 'M', false);
    }

    /**
     * Builds two Scope objects from the same unit and parent group: one for the option lookup, one
     * passed on for the label and index queries.
     */
    public ValuePanel(PublisherSource unitRef, HierarchyNode parentGroup, ObjectDef optionSource, ObjectDef indexSource, StringComposer label, char badgeLetter, boolean numberedLabel) {
        this(new Scope(unitRef, parentGroup), valueFor(new Scope(unitRef, parentGroup), optionSource), indexSource, label, badgeLetter, numberedLabel);
    }

    private ValuePanel(Scope scope, ValueSource2 deviceStatus, ObjectDef childIndex, StringComposer label, char badgeLetter, boolean numberedLabel) {
        this(scope, deviceStatus, childIndex, label, badgeLetter, numberedLabel, ConditionSpec.EMPTY);
    }

    /**
     * childIndex is queried with timeout 5000, and the result is cast to RadioPublishedScalar,
     * which throws ClassCastException for any other publisher type. It is wrapped in an
     * OptionValue that becomes the editor's value and the validated value.
     * OptionValue.DEFAULT_VALUE reaches the ChoiceEditor as its option object, and a constant list
     * of OptionValue.PROPERTY_NAME becomes its index source. indexComponent ends up as the label's
     * second source and in the showing rule.
     */
    private ValuePanel(Scope scope, ValueSource2 deviceStatus, ObjectDef childIndex, StringComposer label, char badgeLetter, boolean numberedLabel, ValueSource2 indexComponent) {
        this(deviceStatus, createSource(numberedLabel, scope, label), badgeLetter, new OptionValue((RadioPublishedScalar) scope.queryTimeout(childIndex, 5000), OptionValue.PROPERTY_NAME, OptionValue.DEFAULT_VALUE), OptionValue.DEFAULT_VALUE, new ConstantValue(Arrays.asList(OptionValue.PROPERTY_NAME), (byte) 0), indexComponent, (byte) 0);
    }

    /**
     * Unnumbered labels become the fixed joined text; numbered ones convert an ObjectBinding of
     * the scope through a SourceLabel built from that binding and the text.
     */
    private static ValueSource2 createSource(boolean numbered, Scope scope, StringComposer label) {
        if (!numbered) {
            return new ConstantValue(label.join(new String[0]), (byte) 0);
        } else {
            ObjectBinding binding = new ObjectBinding(scope);
            String text = label.join(new String[0]);
            return new ConvertedValue(binding, new SourceLabel(binding, text));
        }
    }

    public ValuePanel(ValueSource2 manageSource, ValueSource2 kindSource, char badgeLetter, ConfigurableValue2 childManager, Object children, ValueSource2 label) {
        this(manageSource, kindSource, badgeLetter, childManager, children, label, ConditionSpec.EMPTY);
    }

    private static ValueSource2 valueFor(Scope scope, ObjectDef objectDef) {
        // A null definition yields null, which later means no HierarchyWatcher; otherwise the
        // scope's first result for it is wrapped by IntEquality.of.
        if (objectDef == null) {
            return null;
        } else {
            ValueSource2 status = scope.queryFirst(objectDef);
            return IntEquality.of(status);
        }
    }

    /**
     * Creates the label with its letter, builds the editor from indexSource and objectDef, puts
     * the editor in the panel and links the label to it; nothing is bound and no validation is
     * attached here.
     */
    public ValuePanel(char editorSource, Object objectDef, ValueSource2 indexSource) {
        this.comboWidget = new LabelWidget();
        this.comboWidget.setLetter(editorSource);
        this.editWidget = new ChoiceEditor(indexSource, objectDef);
        this.panel.add(this.editWidget.getComponent());
        this.comboWidget.setComponent(this.editWidget.getComponent());
    }

    /**
     * The byte marker is not read; displayFilter is passed on as displayLabel.
     */
    private ValuePanel(ValueSource2 manageSource, ValueSource2 kindSource, char badgeLetter, ConfigurableValue2 childManager, Object children, ValueSource2 label, ValueSource2 displayFilter, byte marker) {
        this(manageSource, kindSource, badgeLetter, childManager, children, label, displayFilter);
    }

    private ValuePanel(ValueSource2 manageSource, ValueSource2 kindSource, char badgeLetter, ConfigurableValue2 childManager, Object children, ValueSource2 label, ValueSource2 displayLabel) {
        this(badgeLetter, children, label);
        // kindSource drives the label, childManager becomes the editor's value, and displayLabel
        // joins childManager in the showing rule.
        this.bindWith(kindSource, childManager, displayLabel);
        WidgetValidation.bind(this.comboWidget, childManager);
        // With a null manage source, for example from valueFor on a null definition, no
        // HierarchyWatcher is made.
        if (manageSource != null) {
            new HierarchyWatcher(manageSource, this.panel, this.editWidget.getComponent(), this.comboWidget.getComponent());
        }

    }

    /**
     * Always numbered, with badge letter 'G' and a null manage source, so no HierarchyWatcher is
     * created.
     */
    public ValuePanel(Scope scope, ObjectDef indexSource, StringComposer label, char badgeLetter, boolean numberedLabel, ValueSource2 indexComponent) {
        this(scope, (ValueSource2) null, indexSource, label, 'G', true, indexComponent);
    }

    /**
     * Shorthand for bindWith with a constant ConditionSpec built from true as the third source.
     */
    public final void bind(ValueSource2 childManager, ConfigurableValue2 count) {
        this.bindWith(childManager, count, new ConstantValue(new ConditionSpec(true, ""), (byte) 0));
    }

    public final void bindWith(ValueSource2 childManager, ConfigurableValue2 count, ValueSource2 children) {
        this.comboWidget.bind(childManager, children);
        this.editWidget.setValue(count);
        // count and children are registered as the observables, with a combined rule over both
        // values, the panel, the editor and the label.
        this.widgetBinder.bindAll(new Observable[]{count, children}, this.panel, ShowingBinder.createCombined(count, children, this.panel, new JComponent[]{this.editWidget.getComponent(), this.comboWidget.getComponent()}));
    }

    /**
     * Returns the label's component, not the editor or panel; same as getLabel.
     */
    public final JComponent getComponent() {
        return this.comboWidget.getComponent();
    }

    /** The label of the value, which carries its mnemonic letter. */
    public final JComponent getLabel() {
        return this.comboWidget.getComponent();
    }

    /** The label widget, to bind its text. */
    public final LabelWidget getCaption() {
        return this.comboWidget;
    }

    /** The editor of the value. */
    public final JComponent getEditor() {
        return this.editWidget.getComponent();
    }

    /** The panel that shows the value, to lay out beside its label. */
    public final JComponent getValueComponent() {
        return this.panel;
    }

    /**
     * Same widget as getCaption.
     */
    public final LabelWidget getCombo() {
        return this.comboWidget;
    }

    /**
     * Same panel as getValueComponent.
     */
    public final JComponent getRoot() {
        return this.panel;
    }

    /**
     * Shows a value's validity on a label: the label takes the error colour while the value it
     * shows has been read and is not valid.
     */
    static final class WidgetValidation implements Refreshable3 {
        private final LabelWidget widget;
        private final ConfigurableValue2 value;

        private WidgetValidation(LabelWidget widget, ConfigurableValue2 value) {
            this.widget = widget;
            this.value = value;
        }

        static void bind(LabelWidget widget, ConfigurableValue2 value) {
            // A null value attaches nothing, leaving the label's colour unchanged.
            if (value == null)
                return;
            WidgetValidation validation = new WidgetValidation(widget, value);
            value.attach(validation);
            // Applied once right away, so the colour matches the value's current state without
            // waiting for a later getSources call.
            validation.getSources();
        }

        public final void getSources() {
            // For example, a read and invalid value gives ERROR_COLOR, while an unread or valid
            // value sets the foreground to null.
            widget.setForeground(value.hasValue() && !value.isValid() ? wmt.common.gui.utilities.PortalLookAndFeel.ERROR_COLOR : null);
        }
    }
}
