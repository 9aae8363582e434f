/*
 * Tree cell editor that shows an alarm node as a label with an LED-style icon and tooltip, and
 * flips the alarm's selected state each time editing starts on it. Entering edit mode unwraps the
 * node and toggles the selection. It then writes the updated item back into the ValueTree held by
 * selectionTarget and picks one of six icons from the selected and raised flags.
 * setSelectionTarget must be called before any cell is edited, because the toggle reads and writes
 * that target.
 */
package unnamed;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;

import portal.alarms.alarmactions.SelectableAlarmItem;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ValueTree;
import wmt.common.framework.Selectable;
import wmt.common.gui.utilities.Icons;

public final class AlarmTreeCellEditor
    implements TreeCellEditor
{

  public AlarmTreeCellEditor(boolean flag)
  {
    unavailableSelectedIcon = null;
    activeSelectedIcon = null;
    inactiveSelectedIcon = null;
    useRaisedIcons = true;
  }

  public final Component getTreeCellEditorComponent(JTree jtree, Object obj, boolean flag, boolean flag1, boolean flag2, int i)
  {
    // A new label is built on every call, so the mouse listener added below goes onto a new
    // component each time and never accumulates on an old one.
    label = new JLabel();
    label.setFont(jtree.getFont());
    if (obj instanceof DefaultMutableTreeNode)
      obj = ((DefaultMutableTreeNode)obj).getUserObject();
    // Nodes whose user object is not Selectable come back as an empty label with only the tree's
    // font set.
    if (obj instanceof Selectable)
    {
      // Icons load lazily on the first alarm edited; if any one of the six is still null, all six
      // are loaded again.
      if (activeUnselectedIcon == null || inactiveUnselectedIcon == null || activeSelectedIcon == null || inactiveSelectedIcon == null || unavailableUnselectedIcon == null || unavailableSelectedIcon == null)
      {
        unavailableUnselectedIcon = Icons.get(this, "led_unavailable_unselected.gif");
        unavailableSelectedIcon = Icons.get(this, "led_unavailable_selected.gif");
        activeUnselectedIcon = Icons.get(this, "led_active_unselected.gif");
        activeSelectedIcon = Icons.get(this, "led_active_selected.gif");
        inactiveUnselectedIcon = Icons.get(this, "led_inactive_unselected.gif");
        inactiveSelectedIcon = Icons.get(this, "led_inactive_selected.gif");
      }
      alarm = (SelectableAlarmItem)obj;
      // Starting an edit flips the selection at once, so a click on an unselected alarm leaves it
      // selected and sends the new tree to the target before the label is drawn.
      toggleSelected((ValueTree)selectionTarget.getValue());
      label.setText(alarm.getName());
      label.addMouseListener(new TreeClickListener(this, jtree));
      refreshIcon();
    }
    return label;
  }

  private void toggleSelected(ValueTree valuetree)
  {
    boolean flag = !alarm.isSelected();
    // setSelected returns an item rather than changing this one in place, so the field is
    // reassigned and the node matching the old item is replaced in the tree; the resulting tree is
    // then handed to selectionTarget.
    SelectableAlarmItem selectablealarmitem = alarm;
    alarm = alarm.setSelected(flag);
    ValueTree valuetree1 = valuetree.setNode(selectablealarmitem, alarm.setSelected(flag));
    selectionTarget.matches(valuetree1);
  }

  final void refreshIcon()
  {
    // The selected flag chooses between the selected and unselected icon sets. Within each set,
    // the unavailable icon wins when useRaisedIcons is false; otherwise a raised alarm gets the
    // active icon and any other alarm gets the inactive one.
    if (alarm.isSelected())
    {
      if (!useRaisedIcons)
      {
        label.setIcon(unavailableSelectedIcon);
        label.setToolTipText(Messages.unavailableSelectedTip.format(new String[0]));
      } else
      if (alarm.isRaised())
      {
        label.setIcon(activeSelectedIcon);
        label.setToolTipText(Messages.activeSelectedTip.format(new String[0]));
      } else
      {
        label.setIcon(inactiveSelectedIcon);
        label.setToolTipText(Messages.inactiveSelectedTip.format(new String[0]));
      }
    } else
    if (!useRaisedIcons)
    {
      label.setIcon(unavailableUnselectedIcon);
      label.setToolTipText(Messages.unavailableUnselectedTip.format(new String[0]));
    } else
    if (alarm.isRaised())
    {
      label.setIcon(activeUnselectedIcon);
      label.setToolTipText(Messages.activeUnselectedTip.format(new String[0]));
    } else
    {
      label.setIcon(inactiveUnselectedIcon);
      label.setToolTipText(Messages.inactiveUnselectedTip.format(new String[0]));
    }
  }

  public final void cancelCellEditing()
  {
  }

  public final boolean stopCellEditing()
  {
    return true;
  }

  public final Object getCellEditorValue()
  {
    return null;
  }

  public final boolean isCellEditable(EventObject eventobject)
  {
    return true;
  }

  public final boolean shouldSelectCell(EventObject eventobject)
  {
    return true;
  }

  public final void addCellEditorListener(CellEditorListener celleditorlistener)
  {
  }

  public final void removeCellEditorListener(CellEditorListener celleditorlistener)
  {
  }

  public final void setSelectionTarget(ValueSource2 dd)
  {
    selectionTarget = dd;
  }

  /**
   * Static entry that lets other code in the package run the toggle on a given editor.
   */
  static void toggleSelected(AlarmTreeCellEditor editor, ValueTree valuetree, JTree jtree)
  {
    editor.toggleSelected(valuetree);
  }

  private JLabel label;
  private SelectableAlarmItem alarm;
  private Icon unavailableSelectedIcon;
  private Icon activeSelectedIcon;
  private Icon inactiveSelectedIcon;
  private Icon inactiveUnselectedIcon;
  private Icon activeUnselectedIcon;
  private Icon unavailableUnselectedIcon;
  private final boolean useRaisedIcons;
  ValueSource2 selectionTarget;
}
