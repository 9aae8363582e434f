/*
 * Tree renderer that replaces the text of Selectable nodes with the item's name and sets a tooltip
 * from three traits: selected, enabled and raised. Selected items also get one of three selected
 * LED icons. Unselected items keep whatever icon the superclass set. Icons are loaded lazily on
 * the first Selectable cell.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import wmt.common.framework.Selectable;

/**
 * A tree cell renderer that shows LED icons and tooltips for selectable items.
 */
public final class LedTreeCellRenderer2
    extends LedTreeCellRenderer {

  /**
   * These three selected-state icons live here; their unselected counterparts are inherited
   * fields.
   */
  private Icon ledUnavailableSelected;
  private Icon ledActiveSelected;
  private Icon ledInactiveSelected;

  /**
   * The argument is ignored, and the superclass always receives true. All three selected icons
   * start null, so the first loadIcons call loads them.
   */
  public LedTreeCellRenderer2(boolean unused) {
    super(true);
    ledUnavailableSelected = null;
    ledActiveSelected = null;
    ledInactiveSelected = null;
  }

  /**
   * The superclass call runs first, so its text and icon are the base that this method overrides
   * only for Selectable values.
   */
  public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

    // Tree nodes wrap the real item, so the user object is unwrapped before the type test.
    if (value instanceof DefaultMutableTreeNode)
      value = ((DefaultMutableTreeNode) value).getUserObject();

    if (value instanceof Selectable) {
      Selectable item = (Selectable) value;
      setText(item.getName());

      loadIcons();
      String tip;
      if (item.isSelected()) {
        // When enabled is false, the unavailable state wins over raised or not raised.
        if (!enabled) {
          setIcon(ledUnavailableSelected);
          tip = Messages.selectedUnavailableTip.join();
        } else if (item.isRaised()) {
          setIcon(ledActiveSelected);
          tip = Messages.selectedActiveTip.join();
        } else {
          setIcon(ledInactiveSelected);
          tip = Messages.selectedInactiveTip.join();
        }
      } else {
        // No setIcon here, so unselected items show the icon chosen by the superclass.
        if (!enabled) {
          tip = Messages.unavailableTip.join();
        } else if (item.isRaised()) {
          tip = Messages.activeTip.join();
        } else {
          tip = Messages.inactiveTip.join();
        }
      }

      setToolTipText(tip);
    }

    return this;
  }

  /**
   * Loads all six icons again if any one of them is null, so one failed load causes a full reload
   * on the next call. Each icon is resolved relative to this class.
   */
  protected final void loadIcons() {
    if (activeIcon == null || inactiveIcon == null || ledActiveSelected == null || ledInactiveSelected == null || unavailableIcon == null || ledUnavailableSelected == null) {
      unavailableIcon = wmt.common.gui.utilities.Icons.load(this, "led_unavailable_unselected.gif");
      ledUnavailableSelected = wmt.common.gui.utilities.Icons.load(this, "led_unavailable_selected.gif");
      activeIcon = wmt.common.gui.utilities.Icons.load(this, "led_active_unselected.gif");
      ledActiveSelected = wmt.common.gui.utilities.Icons.load(this, "led_active_selected.gif");
      inactiveIcon = wmt.common.gui.utilities.Icons.load(this, "led_inactive_unselected.gif");
      ledInactiveSelected = wmt.common.gui.utilities.Icons.load(this, "led_inactive_selected.gif");
    }
  }

}
