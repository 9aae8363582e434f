package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;

/**
 * Table cell editor that edits through a combo box. Its choices are the items given, or those its
 * choice sources give for the cell, read again each time an edit starts. With an editor filter the
 * typed item is handed to the filter when editing stops, which decides whether the edit ends.
 */
public final class ComboBoxCellEditor extends DefaultCellEditor {
    /**
     * Checks the typed item when editing stops; null for plain choice editors.
     */
    final EditorFilter modelSource;
    /**
     * The filtering delegate, null for plain choice editors, which keep the inherited one.
     */
    final ComboBoxCellEditorDelegate delegate;
    /**
     * The cell's value when the edit started.
     */
    Object value;
    private final List dataSources = new ArrayList();
    private final Object[] items;
    private Object settings;
    private boolean rowOffset;

    public ComboBoxCellEditor(Object[] items) {
        this(items, null, false, new ComboBoxHolder());
    }

    public ComboBoxCellEditor(Object[] items, ListCellRenderer renderer, boolean editable, ComboBoxHolder holder) {
        super(new JComboBox(items));
        this.items = items;
        this.modelSource = null;
        this.delegate = null;
        if (renderer != null) {
            getComboBox().setRenderer(renderer);
        }
        getComboBox().setEditable(editable);
        holder.setTarget(this);
    }

    /**
     * An editable combo box whose typed item is checked by the filter before editing stops.
     */
    public ComboBoxCellEditor(Object settings, EditorFilter filter, ComboBoxEditor editor) {
        super(new JComboBox());
        this.items = new Object[0];
        this.settings = settings;
        this.modelSource = filter;
        JComboBox comboBox = getComboBox();
        comboBox.setEditor(editor);
        comboBox.setEditable(true);
        comboBox.removeActionListener(super.delegate);
        this.delegate = new ComboBoxCellEditorDelegate(this, editor);
        super.delegate = this.delegate;
        comboBox.addActionListener(this.delegate);
    }

    public final JComboBox getComboBox() {
        return (JComboBox) editorComponent;
    }

    public final void setSettings(Object settings) {
        this.settings = settings;
    }

    public final Object getSettings() {
        return settings;
    }

    /**
     * Replaces the choice sources with the given one.
     */
    public final void setDataSource(ChoiceSource source) {
        dataSources.clear();
        addCollector(source);
    }

    public final void addCollector(ChoiceSource source) {
        if (source != null) {
            dataSources.add(source);
        }
    }

    /**
     * From now on the sources are asked for the edited row as the table's model counts it, not
     * as a sorted view shows it.
     */
    public final void enableRowOffset() {
        rowOffset = true;
    }

    public final Component getTableCellEditorComponent(JTable table, Object cellValue, boolean isSelected, int row, int column) {
        this.value = cellValue;
        reloadItems(table.convertColumnIndexToModel(column), rowOffset ? table.convertRowIndexToModel(row) : row);
        return super.getTableCellEditorComponent(table, cellValue, isSelected, row, column);
    }

    /**
     * Refills the combo box with the choices the sources give for the cell; without sources, or
     * when they give none, the given items stay.
     */
    private void reloadItems(int column, int row) {
        if (dataSources.isEmpty()) {
            return;
        }
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        Iterator it = dataSources.iterator();
        while (it.hasNext()) {
            Object[] choices = ((ChoiceSource) it.next()).enumerateCandidates(column, row);
            for (int i = 0; i < choices.length; i++) {
                model.addElement(choices[i]);
            }
        }
        if (model.getSize() == 0) {
            for (int i = 0; i < items.length; i++) {
                model.addElement(items[i]);
            }
        }
        getComboBox().setModel(model);
    }

    /**
     * Editor delegate for the combo box cell editor that routes commits through the owner's model
     * source.
     */
    static final class ComboBoxCellEditorDelegate extends DefaultCellEditor.EditorDelegate {
       private final ComboBoxEditor comboEditor;
       final ComboBoxCellEditor owner;

       private ComboBoxCellEditorDelegate(ComboBoxCellEditor owner, ComboBoxEditor comboEditor, byte marker) {
          owner.super();
          this.owner = owner;
          this.comboEditor = comboEditor;
       }

       public final void setValue(Object value) {
          JComboBox comboBox;
          (comboBox = this.owner.getComboBox()).requestFocus();
          comboBox.setSelectedItem(value);
       }

       /**
        * Falls back first to the owner's stored value, then to the first item; the result is still
        * null if the combo box is empty.
        */
       public final Object getCellEditorValue() {
          JComboBox comboBox;
          Object selected;
          if ((selected = (comboBox = this.owner.getComboBox()).getSelectedItem()) == null) {
             selected = this.owner.value;
          }

          if (selected == null) {
             selected = comboBox.getItemAt(0);
          }

          return selected;
       }

       public final boolean stopCellEditing() {
          // The commit receives a callback on this delegate, which can later finish or cancel editing
          // through stopEditing or cancelEditing.
          return this.owner.modelSource.accept(this.comboEditor, this.comboEditor.getItem(), new DelegateCallback(this));
       }

       protected final void cancelEditing() {
          super.cancelCellEditing();
       }

       /**
        * Calls the inherited stop directly, skipping the commit step in stopCellEditing.
        */
       protected final boolean stopEditing() {
          return super.stopCellEditing();
       }

       ComboBoxCellEditorDelegate(ComboBoxCellEditor owner, ComboBoxEditor comboEditor) {
          this(owner, comboEditor, (byte)0);
       }
    }
}
