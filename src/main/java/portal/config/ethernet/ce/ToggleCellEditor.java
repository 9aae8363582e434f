/*
 * Cell editor that shows a PortButtonGroup instead of a text field. Each edit builds a new group,
 * adds a ToggleStopEditListener to every button, fills the group through the adapter, then clears
 * the set-up flag. getCellEditorValue reads that latest group, so it needs a prior
 * getTableCellEditorComponent call. Stop and cancel send one ChangeEvent to each registered
 * listener, iterating over a copy. stopCellEditing always reports success, with no validation
 * step.
 */
package portal.config.ethernet.ce;

import java.awt.Component;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

final class ToggleCellEditor
  implements TableCellEditor
{
  private final List listeners = new ArrayList();
  private final DefaultCellEditor textEditor = new DefaultCellEditor(new JTextField());

  private final int firstIndex;
  private final int lastIndex;
  private PortButtonGroup buttonGroup;
  private final ValueAdapter adapter;
  final boolean enabled;

  public ToggleCellEditor(int firstIndex, int lastIndex, ValueAdapter adapter, boolean enabled)
  {
    this.firstIndex = firstIndex;
    this.lastIndex = lastIndex;
    this.adapter = adapter;
    this.enabled = enabled;
  }

  public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
  {
    // The third argument true marks the group as the editable variant; the renderer passes false.
    this.buttonGroup = new PortButtonGroup(this.firstIndex, this.lastIndex, true, this.enabled, this.adapter);

    // stays true until the editor component has been filled with the cell value
    final boolean[] settingUp = { true };
    Iterator buttonIterator = this.buttonGroup.buttons.iterator();
    while (buttonIterator.hasNext())
    {
      AbstractButton button = (AbstractButton)buttonIterator.next();
      // The one-element arrays give each listener mutable state shared with this method: its own
      // button's starting selection, plus the set-up flag common to all buttons.
      final boolean[] selectedState = { button.isSelected() };
      button.addChangeListener(new ToggleStopEditListener(this, button, selectedState, settingUp));
    }

    // The text editor is used only to get a component configured for this cell, which the adapter
    // receives with the group and value.
    JComponent textComponent = (JComponent)this.textEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
    this.adapter.applyValue(textComponent, this.buttonGroup, value);

    // Cleared only after the adapter ran, so change events from loading the value are seen while
    // set-up is still true.
    settingUp[0] = false;

    return this.buttonGroup.panel;
  }

  public final void addCellEditorListener(CellEditorListener listener)
  {
    this.listeners.add(listener);
  }

  public final void cancelCellEditing()
  {
    ChangeEvent event = new ChangeEvent(this);
    // Iterating a copy lets a listener remove itself from inside editingCanceled without a
    // ConcurrentModificationException.
    Iterator listenerIterator = new ArrayList(this.listeners).iterator();
    while (listenerIterator.hasNext())
    {
      CellEditorListener listener = (CellEditorListener)listenerIterator.next();
      CellEditorListener target = listener; target.editingCanceled(event); }
  }

  public final Object getCellEditorValue(){ return buttonGroup.getValue();
  }

  public final boolean isCellEditable(EventObject event) {
    return true;
  }

  public final void removeCellEditorListener(CellEditorListener listener){ 
	  listeners.remove(listener);
  }

  public final boolean shouldSelectCell(EventObject event) {
    // Returning false tells JTable that starting an edit here should not change the row selection.
    return false;
  }

  public final boolean stopCellEditing() {
    ChangeEvent event = new ChangeEvent(this);
    Iterator listenerIterator = new ArrayList(this.listeners).iterator();
    while (listenerIterator.hasNext())
    {
      CellEditorListener listener = (CellEditorListener)listenerIterator.next();
      CellEditorListener target = listener; target.editingStopped(event); }
    return true;
  }
}
