/*
 * Edits a table cell as text in a JTextField, converting between value and text with a
 * java.text.Format. getTableCellEditorComponent records the table, row, column and original value,
 * so it must run before any commit: commitValue and cancelCellEditing both read those fields. The
 * document listener installed by the constructor reacts to text changes. Each commit goes through
 * commitValue, which stores the value, colours the text and calls table.setValueAt at once, so the
 * model changes on commit and not only when editing stops. Cancelling writes the original value
 * back. Stopping and cancelling each notify the CellEditorListeners held in the PriorityBucketMap.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.Component;
import java.text.Format;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import unnamed.Consumer;
import unnamed.PassThroughFormat;
import unnamed.PriorityBucketMap;

public final class FormattedCellEditor
    implements TableCellEditor {
    final Format formatter;
    final JTextField textField = new JTextField();
    private final PriorityBucketMap listeners = new PriorityBucketMap();
    JTable table;
    Object originalValue;
    int row;
    int column;
    Object currentValue;
    private TableModel model;
    private TableModelListener modelListener = new TableEditListener(this);

    /**
     * With no format given, a PassThroughFormat is used, and the text-change listener is a
     * TextCommitTask.
     */
    public FormattedCellEditor() {
        this(new PassThroughFormat());
    }

    private FormattedCellEditor(Format formatter) {
        this.formatter = formatter;
        textField.getDocument().addDocumentListener(new TextCommitTask(this));
    }

    /**
     * The BackgroundFormat is both the formatter used to display values and the object handed to
     * the TextParseTask listener, so display and parsing share one instance.
     */
    public FormattedCellEditor(BackgroundFormat bf) {
        formatter = bf;
        textField.getDocument().addDocumentListener(new TextParseTask(this, bf));
    }

    /**
     * Needs table, row and column from an earlier getTableCellEditorComponent call, otherwise
     * table is null here. The value goes into the table right away, not just into currentValue.
     */
    final void commitValue(Object formattedValue, Color foreground) {
        // Commits a new value
        this.currentValue = formattedValue;
        textField.setForeground(foreground);
        table.setValueAt(currentValue, row, column);
    }

    /** parses the text with the formatter and commits the result. */
    static void commitText(FormattedCellEditor editor, String text) throws ParseException {
        // If parseObject throws ParseException, nothing is committed and the exception reaches the
        // caller, who can then use revertText.
        editor.commitValue(editor.formatter.parseObject(text), Color.BLACK);
    }

    /** puts back the value the edit started with, marked as not parseable. */
    static void revertText(FormattedCellEditor editor) {
        editor.commitValue(editor.originalValue, Color.RED);
    }

    static void commitParsed(FormattedCellEditor editor, Object value) {
        editor.commitValue(value, Color.BLACK);
    }

    static void doRevertText(FormattedCellEditor editor) {
        revertText(editor);
    }

    public final Component getTableCellEditorComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       int row, int column) {
        this.table = table;
        originalValue = value;
        this.row = row;
        this.column = column;
        textField.setText(formatter.format(value));

        TableModel newModel = this.table.getModel();
        // Unregisters from the previous model before registering with the new one. This keeps
        // exactly one registration even when the same model is edited again, since remove-then-add
        // on one model leaves a single listener.
        if (model != null) {
            model.removeTableModelListener(modelListener);
        }
        model = newModel;
        model.addTableModelListener(modelListener);

        return textField;
    }

    public final Object getCellEditorValue() {
        // Returns the value from the most recent commitValue. It stays null until the first
        // commit.
        return currentValue;
    }

    public final boolean isCellEditable(EventObject anEvent) {
        return true;
    }

    public final boolean shouldSelectCell(EventObject anEvent) {
        return true;
    }

    public final boolean stopCellEditing() {
        ChangeEvent evt = new ChangeEvent(this);
        Consumer notifier = new EditingStoppedNotifier(this, evt);
        // Each registered listener gets editingStopped with one shared ChangeEvent. The method
        // returns true unconditionally, so the table may always end the edit.
        listeners.forEachSafe(notifier);
        return true;
    }

    public final void cancelCellEditing() {
        // Writing originalValue back undoes any values committed while the user was typing, before
        // listeners hear of the cancel.
        table.setValueAt(originalValue, row, column);
        notifyListeners();
    }

    final void notifyListeners(){
        // Notify all listeners that the editor has been canceled
        ChangeEvent evt = new ChangeEvent(this);

        listeners.forEachSafe(new EditingCanceledNotifier(this,
            evt));
    }


    public final void addCellEditorListener(CellEditorListener l) {
        PriorityBucketMap map = listeners;
        // Every listener is added with the same first argument, 0.
        map.add(0, l);
    }

    public final void removeCellEditorListener(CellEditorListener l) {
        listeners.remove2(l);
    }

}
