/*
 * Edits a decimal value with three fractional digits in a searchable combo box. When the editable
 * flag is true, the box offers list entries inside a minimum and maximum; when it is false, typed
 * text is accepted. bind stores the value, list, range and flag sources and registers binders
 * whose callbacks refresh the list and the selection. refreshItems rebuilds the tooltip and items
 * when the in-range list changes, and syncSelection then selects the current value. parseValue and
 * updateForeground check typed text, and commitSelectedItem writes the selection back. updateDepth
 * is raised while the items are rebuilt, so parseValue and syncSelection skip work during that
 * time.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;

import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.AllTrueAggregator;
import unnamed.CalendarFormatter;
import unnamed.ByteLimitedDocument3;
import unnamed.DigitFilter;
import unnamed.FormLayout;
import unnamed.FormattedLabel;
import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.LogicalAnd;
import unnamed.Messages;
import unnamed.SearchableComboBox;
import unnamed.StringUtils2;
import unnamed.TreeDialog;
import unnamed.ValueHolder3;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

/**
 * A search selection box for number field
 */
public final class RangedNumberPicker implements ComponentProvider {

    private final ManagedPanel container = new ManagedPanel();

    final SearchableComboBox comboBox = new SearchableComboBox();

    private final JLabel label;

    /**
     * Above zero only while refreshItems replaces the items.
     */
    int updateDepth = 0;

    /**
     * Holds the list source given to bind, and is null before bind runs. The same holder is also
     * given to the renderer.
     */
    ValueHolder3 selection = new ValueHolder3(null);

    ValueSource2 editableFlag;

    ValueSource2 value;

    /**
     * Removed during item rebuilds and added back afterwards, so rebuilds send it no item events.
     */
    final ItemListener itemListener = new ItemStateListener(this);

    private final ShowingBinder minMaxBinder = new ShowingBinder();

    private final ShowingBinder enabledBinder = new ShowingBinder();

    /**
     * Set to true by the constructor and by reset. It is one input of the AND that controls the
     * box, the editor and the label.
     */
    private ValueSource2 resetPublisher = new DisabledPublisher(this);

    private ShowingBinder rangeBinder;

    private ShowingBinder labelBinder;

    private ShowingBinder editableBinder;

    ValueSource2 minPublisher;

    ValueSource2 maxPublisher;

    /**
     * Count of fractional digits. It sets the format pattern, the parsing scale and the step shown
     * in the tooltip.
     */
    final int scale = 3;

    final DecimalFormat format;

    /**
     * Width given to the editor document. updateWidth sets it to the length of the longer of the
     * formatted min and max.
     */
    private ValueHolder3 widthHolder = new ValueHolder3(ValueHolder3.boxInt(0));

    private Color defaultForeground;


    public RangedNumberPicker(String labelText, int width) {
        this.rangeBinder = new ShowingBinder();
        this.labelBinder = new ShowingBinder();
        this.editableBinder = new ShowingBinder();
        // A new text field supplies the normal foreground that updateForeground falls back to.
        this.defaultForeground = new JTextField().getForeground();
        this.resetPublisher.matches(CalendarFormatter.toBoolean(true));
        this.comboBox.setFont(PortalLookAndFeel.b());
        // With scale 3 the pattern is "#0.000", so 2.5 formats as "2.500".
        this.format = new DecimalFormat("#0." + StringUtils2.repeat("0", this.scale));
        ByteLimitedDocument3 document = new ByteLimitedDocument3(this.widthHolder, DigitFilter.defaults);
        document.addDocumentListener(new TextDocumentListener(this, document));
        this.comboBox.getEditorWidget().addFocusListener(new FocusLostTextListener(this));
        this.comboBox.getEditor().addActionListener(new StubActionListener(this));
        this.comboBox.getEditorWidget().setDocument(document);
        this.comboBox.getEditorWidget().setHorizontalAlignment(SwingConstants.RIGHT);
        this.comboBox.setNumberFormat(this.format);
        FormattedLabel formattedLabel = new FormattedLabel(this.format);
        formattedLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.comboBox.setRenderer(new ComboRenderer(formattedLabel, this.selection, new ValueHolder3(CalendarFormatter.toBoolean(true)), new ValueHolder3(null)));
        this.container.setLayout(new FormLayout());
        // Without text the label is created but never added, though bind still wires it to the
        // label binder.
        if (labelText == null) {
            this.label = new JLabel();
        } else {
            this.label = new JLabel(labelText);
            this.label.setLabelFor(this.comboBox);
            this.label.setFont(PortalLookAndFeel.b());
            this.container.add(this.label, new GridConstraints(0, 0, (byte) 0).alignLeft().insets(0, 0, 0, 6).build());
            this.label.setEnabled(false);
        }
        this.container.add(this.comboBox, new GridConstraints(1, 0, (byte) 0).fillHorizontal().weightX().build());
        this.comboBox.addFocusListener(new FocusCommitListener(this));
        // The box and the editor start disabled; bind later ties them to the combined condition.
        this.comboBox.setEnabled(false);
        this.comboBox.getEditorWidget().setEnabled(false);
    }

    /**
     * Returns the typed text as a scaled value, or null. It does so only when all sources are
     * ready, the flag is false, no rebuild is running and the value lies within min and max. For
     * example, "1.5" becomes 1.500. "1.2345" cannot take scale 3 without rounding, so setScale
     * throws and the result stays null.
     */
    private IntHolder parseValue(ByteLimitedDocument3 document) {
        IntHolder value = null;
        if (this.value != null && this.minPublisher != null && this.maxPublisher != null && this.value.isReady() && this.minPublisher.isReady() && this.maxPublisher.isReady()) {
            try {
                String text = document.getText(0, document.getLength());
                if (this.editableFlag != null && this.editableFlag.isReady() && !(Boolean) this.editableFlag.getValue() && this.updateDepth == 0) {
                    value = new IntHolder(new BigDecimal(text).setScale(this.scale));
                    if (!IntHolder.inRange(value, (IntHolder) this.minPublisher.getValue(), (IntHolder) this.maxPublisher.getValue())) {
                        value = null;
                    }
                }
            } catch (ClassCastException ex) {
                // invalid input leaves the result as parsed so far
            } catch (BadLocationException ex) {
            } catch (NumberFormatException ex) {
            } catch (ArithmeticException ex) {
            }
        }
        return value;
    }


    /**
     * Must run before the other methods, which read min, max and the list without null checks.
     */
    public final void bind(ValueSource2 items, ValueSource2 value, ValueSource2 min, ValueSource2 max, ValueSource2 editable, ValueSource2 enabled) {
        this.minPublisher = min;
        this.maxPublisher = max;
        this.selection.setValue(items);
        this.editableFlag = editable;
        this.value = value;
        // Changes to the range or the list go to CommitUpdater, and changes to the value or the
        // flag go to RefreshUpdater2.
        this.minMaxBinder.bindAll(new Observable[]{this.minPublisher, this.maxPublisher, (Observable) this.selection.getValue()}, this.comboBox, new CommitUpdater(this));
        this.enabledBinder.bindAll(new Observable[]{value, editable}, this.comboBox, new RefreshUpdater2(this));
        // Enabled condition: the reset input AND all five sources combined by AllTrueAggregator
        // AND the enabled source.
        FunctionPublisher l = new FunctionPublisher(new LogicalAnd(), this.resetPublisher, new FunctionPublisher(new AllTrueAggregator(), (PublishedValue2) this.selection.getValue(), this.value, this.minPublisher, this.maxPublisher, this.editableFlag), enabled);
        // One condition drives the box, its editor and the label.
        ShowingBinder.bindSingle(this.rangeBinder, l, this.container, this.comboBox);
        ShowingBinder.bindSingle(this.rangeBinder, l, this.container, this.comboBox.getEditorWidget());
        ShowingBinder.bindSingle(this.labelBinder, l, this.container, this.label);
        this.editableBinder.bind(editable, this.comboBox, new EditableUpdater(this));
        TreeDialog.bind(this.comboBox, this.value, (PublishedValue2) this.selection.getValue(), this.minPublisher, this.maxPublisher, this.editableFlag);
    }

    final void syncSelection() {
        this.updateWidth();
        // Skipped during rebuilds and until both the value and the flag are ready.
        if (this.value != null && this.value.isReady() && this.editableFlag != null && this.editableFlag.isReady() && this.updateDepth == 0) {
            IntHolder value = (IntHolder) this.value.getValue();
            // Say the range is 1 to 5 and the list is [1, 2, 7]. A value of 2 is selected
            // directly. A value of 7 is not a valid item, so in list mode it is appended to the
            // box and then selected.
            if (this.selection.getValue() != null && ((ValueSource2) this.selection.getValue()).isReady() && this.getValidItems().contains(value)) {
                this.comboBox.setSelectedItem(value);
            } else {
                this.addIfEditable();
                // Editability is updated only on this path and is the inverse of the flag: typing
                // is allowed in free mode.
                this.comboBox.setEditable(!(Boolean) this.editableFlag.getValue());
                this.comboBox.setSelectedItem(value);
            }
            this.updateForeground();
        }
    }

    /**
     * Marks the editor text in the highlight colour for a value missing from the list in list mode, or for
     * unparsable or out-of-range text in free mode.
     */
    final void updateForeground() {
        Color color = this.defaultForeground;
        if (this.editableFlag != null && this.value != null && this.minPublisher != null && this.maxPublisher != null && this.editableFlag.isReady() && this.value.isReady() && this.minPublisher.isReady() && this.maxPublisher.isReady()) {
            if (this.selection.getValue() != null && ((ValueSource2) this.selection.getValue()).isReady()) {

                if ((Boolean) this.editableFlag.getValue()) {
                    IntHolder bi = (IntHolder) this.value.getValue();
                    List list = (List) ((ValueSource2) this.selection.getValue()).getValue();
                    // List mode checks the full bound list, not only the in-range items.
                    if (!list.contains(bi)) {
                        color = PortalLookAndFeel.h;
                    }
                } else {
                    String text = this.comboBox.getEditorWidget().getText();
                    BigDecimal decimal = null;
                    try {
                        decimal = new BigDecimal(text);
                        // Without a rounding mode, setScale throws for more than three decimals,
                        // so text such as "2.0005" is also marked.
                        decimal = decimal.setScale(this.scale);
                        if (!this.inRange(decimal)) {
                            color = PortalLookAndFeel.h;
                        }
                    } catch (ArithmeticException ex) {
                        color = PortalLookAndFeel.h;
                    } catch (NumberFormatException ex) {
                        color = PortalLookAndFeel.h;
                    }
                }
            }
        }

        this.comboBox.getEditorWidget().setForeground(color);
    }

    /**
     * For example, min 0 and max 100 format as "0.000" and "100.000", which gives a width of 7. An
     * unready range gives 0.
     */
    final void updateWidth() {
        int width = 0;
        if (this.minPublisher.isReady() && this.maxPublisher.isReady()) {
            String min = this.format.format(((IntHolder) this.minPublisher.getValue()).bigDecimalValue());
            String max = this.format.format(((IntHolder) this.maxPublisher.getValue()).bigDecimalValue());
            width = Math.max(min.length(), max.length());
        }
        this.widthHolder.setValue(ValueHolder3.boxInt(width));
    }

    /**
     * Adds the value only in list mode, and only if no current item equals it, so no duplicate
     * entries appear.
     */
    private void addIfEditable() {
        if (this.editableFlag.isReady() && this.value.isReady() && (Boolean) this.editableFlag.getValue()) {
            List items = new ArrayList();
            for (int i = 0; i < this.comboBox.getItemCount(); ++i) {
                items.add((IntHolder) this.comboBox.getItemAt(i));
            }
            if (!items.contains((IntHolder) this.value.getValue())) {
                this.comboBox.addItem(this.value.getValue());
            }
        }
    }

    /**
     * Compares the in-range list with the box items, first by size and then position by position,
     * so a change in order alone counts as a difference.
     */
    final boolean listDiffers() {
        if (this.getValidItems().size() != this.comboBox.getItemCount()) {
            return true;
        } else {
            List items = this.getValidItems();
            for (int i = 0; i < items.size(); ++i) {
                Object next = items.get(i);
                if (!this.comboBox.getItemAt(i).equals(next)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Filters the bound list to items within min and max inclusive, in their original order. The
     * result is empty while the range is not ready.
     */
    final List getValidItems() {
        List items = new ArrayList();
        if (this.minPublisher.isReady() && this.maxPublisher.isReady()) {
            for (IntHolder bi : (List<IntHolder>) (((ValueSource2) this.selection.getValue()).getValue())) {
                if (bi.compareTo(this.minPublisher.getValue()) >= 0 && bi.compareTo(this.maxPublisher.getValue()) <= 0) {
                    items.add(bi);
                }
            }
        }
        return items;
    }

    /**
     * Inclusive at both ends; the result is false while either bound is not ready.
     */
    private boolean inRange(BigDecimal decimal) {
        if (this.minPublisher.isReady() && this.maxPublisher.isReady()) {
            if (decimal.compareTo(((IntHolder) this.minPublisher.getValue()).bigDecimalValue()) < 0) {
                return false;
            }
            if (decimal.compareTo(((IntHolder) this.maxPublisher.getValue()).bigDecimalValue()) > 0) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }


    public final JComponent getComponent() {
        return this.container;
    }


    public final JComboBox getComboBox() {
        return this.comboBox;
    }


    /**
     * Sets the reset input back to true.
     */
    public final void reset(boolean flag) {
        this.resetPublisher.matches(CalendarFormatter.toBoolean(true));
    }

    /**
     * A String selection is typed text. It is used only if it lies within range: it is cut to
     * three decimals with ROUND_DOWN, written to the value, and reformatted into the editor. For
     * example, "2.34567" becomes 2.345, shown as "2.345". An IntHolder selection is written
     * unchanged.
     */
    static void commitSelectedItem(RangedNumberPicker picker) {
        Object selectedItem = picker.comboBox.getSelectedItem();
        if (selectedItem instanceof String) {
            BigDecimal decimal = new BigDecimal((String) selectedItem);
            if (picker.inRange(decimal)) {
                BigDecimal scaled = decimal.setScale(picker.scale, BigDecimal.ROUND_DOWN);
                picker.value.matches(new IntHolder(scaled));
                String text = picker.format.format(scaled);
                // Comparing first skips a setText, and the document events it would fire, when the
                // editor already shows that text.
                if (!text.equals(picker.comboBox.getEditorWidget().getText())) {
                    picker.comboBox.getEditorWidget().setText(text);
                }
            }
            return;
        }
        if (selectedItem instanceof IntHolder) {
            picker.value.matches((IntHolder) selectedItem);
        }
    }

    /**
     * Gives the listener classes access to the private parseValue.
     */
    static IntHolder parseDocument(RangedNumberPicker picker, ByteLimitedDocument3 document) {
        return picker.parseValue(document);
    }

    static void refreshItems(RangedNumberPicker picker) {
        if (picker.minPublisher.isReady() && picker.maxPublisher.isReady()) {
            BigDecimal min = ((IntHolder) picker.minPublisher.getValue()).bigDecimalValue();
            BigDecimal max = ((IntHolder) picker.maxPublisher.getValue()).bigDecimalValue();
            StringBuffer buffer = new StringBuffer();
            buffer.append(Messages.rangeTooltipPrefix.join(new String[0]));
            // The minimum is cut to scale before formatting. The maximum is formatted directly, so
            // DecimalFormat's own rounding applies to it.
            buffer.append(picker.format.format(min.setScale(picker.scale, BigDecimal.ROUND_DOWN)));
            buffer.append(" " + Messages.rangeTooltipSeparator.join(new String[0]));
            buffer.append(picker.format.format(max));
            buffer.append(LocalizedText.stepLabel.join(new String[0]) + " ");
            // smallest step at the configured scale
            if (picker.scale == 0) {
                buffer.append("1");
            } else {
                // With scale 3 this appends "0.001".
                buffer.append("0.");
                buffer.append(StringUtils2.repeat("0", picker.scale - 1));
                buffer.append("1");
            }
            picker.comboBox.setToolTipText(buffer.toString());
        }
        picker.updateWidth();
        if (((ValueSource2) picker.selection.getValue()).isReady() && picker.listDiffers()) {
            // Raising the depth and removing the item listener stop parseValue, syncSelection and
            // that listener from reacting to the half-built list.
            picker.updateDepth++;
            try {
                picker.comboBox.removeItemListener(picker.itemListener);
                picker.comboBox.removeAllItems();
                for (Object item : picker.getValidItems()) {
                    picker.comboBox.addItem(item);
                }
            } finally {
                // The finally block restores the depth even if adding an item throws, so later
                // syncs are not blocked.
                picker.updateDepth--;
            }
            // syncSelection runs with the depth back at zero but before the listener is added
            // back, so reselecting the value sends that listener no event.
            picker.syncSelection();
            picker.comboBox.addItemListener(picker.itemListener);
        }
    }

}
