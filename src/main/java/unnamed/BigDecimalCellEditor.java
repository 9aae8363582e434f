/*
 * Edits decimal table cells with a BigDecimalSpinner whose step, digits and per-row minimum and
 * maximum come from the constructor and a BoundsProvider. JTable calls getTableCellEditorComponent
 * to build a fresh spinner, or a read-only text field when the model says the cell is not
 * editable. It later calls getCellEditorValue to read the result back as an IntHolder. The Enter
 * action and the panel's focus listener are both given this editor, whose stopCellEditing and
 * cancelCellEditing notify the registered CellEditorListeners. currentValue holds the cell's value
 * from the start of editing and is the fallback whenever the typed text cannot be used.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

    public final class BigDecimalCellEditor implements TableCellEditor {
   
    /**
     * Listeners live in a raw list shared by all edits; digits and step are fixed for every
     * spinner this editor creates.
     */
    public BigDecimalCellEditor(final BoundsProvider boundsProvider, final int digits, final BigDecimal step) {
        listeners = new ArrayList();
        bounds = boundsProvider;
        this.digits = digits;
        stepValue = step;
    }

    // one unit in the last decimal place for the given scale
    public static BigDecimal unitForScale(final int scale) { 
        // With a negative scale, one.setScale(scale) throws ArithmeticException, because
        // BigDecimal.setScale without a rounding mode cannot drop the digit of 1.
        final BigDecimal one = DecimalMath.fromInt(1);
        return DecimalMath.combine(one.setScale(scale), DecimalMath.setScale(
                DecimalMath.fromInt(10), scale));
    }

    @Override
    public final Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected,
            final int row, final int column) {
        // Apart from the NO_VALUE sentinel, the value must be an IntHolder for the cast below to
        // succeed.
        assert (value instanceof Number) || value == ViewFactory4.NO_VALUE;
        IntHolder bi;
        if (value == ViewFactory4.NO_VALUE) {
            // An empty cell starts at the minimum bound of the edited row.
            bi = bounds.getMinimum(row);
        } else {
            bi = (IntHolder) value;
        }
        // Kept so getCellEditorValue can return it when the editor is read-only or the typed text
        // is rejected.
        currentValue = bi;
        if (table.getModel().isCellEditable(row, column)) {
            // A new spinner is built on every call, so nothing from a previous row's edit carries
            // over.
            final BigDecimalSpinner spinner = new BigDecimalSpinner(digits);
            spinner.getTextField2().setHorizontalAlignment(SwingConstants.RIGHT);
            final BigDecimalSpinnerModel model = (BigDecimalSpinnerModel) spinner.getModel();
            model.setStep(stepValue);
            // The lower bound is the row's minimum, or the cell's own value when the provider has
            // no minimum for that row; the maximum has no such fallback and must exist for every
            // row.
            model.setMinimum((bounds.getMinimum(row) == null ? bi : bounds.getMinimum(row)).bigDecimalValue());
            model.setMaximum(bounds.getMaximum(row).bigDecimalValue());

            // Width 0 in all three sizes leaves the width to the panel's layout, which stretches
            // the spinner horizontally, while the height is pinned to 24 pixels.
            final int size = 24;
            spinner.setMinimumSize(new Dimension(0, size));
            spinner.setPreferredSize(new Dimension(0, size));
            spinner.setMaximumSize(new Dimension(0, size));

            final JTextField field = spinner.getTextField2();

            final InputMap inputMap = field.getInputMap(JComponent.WHEN_FOCUSED);
            // Enter is mapped to ending the edit through StopEditingAction.
            inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0), "EndEditAction");

            final ActionMap actionMap = field.getActionMap();
            actionMap.put("EndEditAction", new StopEditingAction(this));

            editor = spinner;
            // The value is set only after the model has this row's step and bounds.
            editor.setValue(bi.bigDecimalValue());
            final JPanel panel = new JPanel();
            panel.setBorder(null);
            // Matching the text field's background keeps any panel area the spinner does not cover
            // from showing a different colour.
            panel.setBackground(editor.getTextField2().getBackground());
            panel.setLayout(new FormLayout());
            panel.add(editor, new GridLayoutConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            // Focus events on the wrapping panel, not on the spinner, are passed to this editor
            // through EditorFocusListener.
            panel.addFocusListener(new EditorFocusListener(this));
            editor.setTooltipSuffix(toolTip);
            return panel;
        }
        // A non-editable cell gets a read-only field showing value.toString(); editor is cleared
        // so getCellEditorValue returns currentValue unchanged.
        final JTextField field = new JTextField();
        editor = null;
        field.setText(value.toString());
        field.setEditable(false);
        String tip = toolTip;
        if (tip != null) {
            // Escaping before wrapping in html makes characters such as < and & show literally; a
            // null tooltip stays null, so no tooltip is shown.
            tip = "<html>" + StringUtils2.escapeHtml(tip) + "</html>";
        }
        field.setToolTipText(tip);
        return field;
    }

    @Override
    public final boolean isCellEditable(final EventObject anEvent) {
        // The event is ignored: editing may start whenever some component holds permanent keyboard
        // focus, and is refused when none does.
        final KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        final Component window = focusManager.getPermanentFocusOwner();
        if (window != null) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean shouldSelectCell(final EventObject anEvent) {
        return true;
    }

    @Override
    public final boolean stopCellEditing() {
        // The typed text is not checked here, so stopping always succeeds; bad text is dealt with
        // later in getCellEditorValue.
        final ChangeEvent event = new ChangeEvent(this);
        // Iterating over a copy lets a listener remove itself, as JTable does when it removes the
        // editor, without a ConcurrentModificationException.
        for (final CellEditorListener cellEditorListener : new ArrayList<CellEditorListener>(listeners)) {
            cellEditorListener.editingStopped(event);
        }
        return true;
    }

    @Override
    public final void cancelCellEditing() {
        final ChangeEvent event = new ChangeEvent(this);
        // Same copy as in stopCellEditing, for the same reason.
        for (final CellEditorListener cellEditorListener : new ArrayList<CellEditorListener>(listeners)) {
            cellEditorListener.editingCanceled(event);
        }

    }

    @Override
    public final void addCellEditorListener(final CellEditorListener l) {
        listeners.add(l);
    }

    @Override
    public final void removeCellEditorListener(final CellEditorListener l) {
        listeners.remove(l);
    }

    @Override
    public final Object getCellEditorValue() {
        // Read-only cells have no spinner, so the value captured when editing began is returned as
        // is.
        if (editor == null) {
            return currentValue;
        }
        // The raw text, not the spinner's value, is what gets parsed below, so typing the spinner
        // has not yet taken in still counts.
        final String text = editor.getTextField2().getText();
        // save the editor's current value
        final BigDecimal currentEditorValue = (BigDecimal) editor.getValue();

        IntHolder value = new IntHolder(currentEditorValue);
        // new BigDecimal throws NumberFormatException, a subclass of IllegalArgumentException, on
        // text such as "12a", and any IllegalArgumentException from the spinner's setValue lands
        // in the same catch; either way the pre-edit currentValue is returned. For text "12.5" the
        // result is what the spinner model makes of 12.5, after which the spinner is put back to
        // its earlier value.
        try {
            // let the spinner model take the typed text and return the
            // resulting spinner value
            editor.setValue(new BigDecimal(text));
            value = new IntHolder((BigDecimal) editor.getValue());

            // reset editor value;
            editor.setValue(currentEditorValue);
        } catch (final IllegalArgumentException e) {
            // text not a decimal
            value = currentValue;
        }
        return value;
    }

    public final void setToolTip(final String text) {
        toolTip = text;
    }

    /**
     * Spinner of the current edit; null after a read-only cell was shown, which is how
     * getCellEditorValue chooses its path.
     */
    BigDecimalSpinner editor;
    private BoundsProvider bounds;
    private IntHolder currentValue;
    private List listeners;
    private final int digits;
    private String toolTip;
    private final BigDecimal stepValue;


}
