/*
 * Ends cell editing when a toggle button's state changes. In enabled mode it stops on each change
 * from previous[0] unless guard[0] is set, and records the new state either way. Otherwise it
 * stops whenever the button is selected.
 */
package portal.config.ethernet.ce;

import javax.swing.AbstractButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ToggleStopEditListener implements ChangeListener
{
  private ToggleCellEditor editor;
  private AbstractButton button;
  private boolean[] previous;
  private boolean[] guard;

  ToggleStopEditListener(ToggleCellEditor editor, AbstractButton button,
      boolean[] previous, boolean[] guard)
  {
    this.editor = editor;
    this.button = button;
    this.previous = previous;
    this.guard = guard;
  }

  public void stateChanged(ChangeEvent e)
  {
    if (editor.enabled)
    {
      if (button.isSelected() != previous[0])
      {
        if (!guard[0])
        {
          editor.stopCellEditing();
        }
        previous[0] = button.isSelected();
      }
    }
    else
    {
      if (button.isSelected())
      {
        editor.stopCellEditing();
      }
    }
  }

}
