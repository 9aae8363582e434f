package unnamed;

import java.awt.Color;

import javax.swing.JCheckBoxMenuItem;

import portal.publishers.Observable;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A check box menu item bound to a configurable value.
 */
public final class ToggleMenuEntry {

  final JCheckBoxMenuItem menuItem;
  final ShowingBinder state = new ShowingBinder ();

  private final ValueSource2 value;

  /**
   * Creates a new <code>ToggleMenuEntry</code>.
   * 
   * @param label the label displayed for the menu item.
   * @param menuValue the value toggled by the check box.
   * @param value a value the menu item is bound to.
   * @param restoreAvailability a value the menu item is bound to.
   * @param menuCommand the object the toggled value is matched against.
   * @param restoreFlags unused.
   */
  public ToggleMenuEntry(String label, ConfigurableValue2 menuValue, ValueSource2 value, ValueSource2 restoreAvailability, Object menuCommand, Object restoreFlags)
  {
    this.menuItem = new JCheckBoxMenuItem(label);
    this.value = new FunctionPublisher( new MatchCondition(this, menuValue, menuCommand), menuValue );

    Color originalForeground = this.menuItem.getForeground();

    state.bindAll(
        new Observable[] { value, menuValue, restoreAvailability },
        this.menuItem,
        new CheckBoxUpdater( this, originalForeground, menuValue, menuCommand, restoreAvailability, value, label ) );

    this.menuItem.addActionListener( new ToggleActionListener(this, menuValue, menuCommand, null) );
  }

  /**
   * Returns the associated <code>JCheckBoxMenuItem</code>.
   * 
   * @return the associated check box menu item.
   */
  public final JCheckBoxMenuItem getMenuItem() {
    return this.menuItem;
  }

  /**
   * 
   * Reset properties of <code>JCheckBoxMenuItem</code>.
   * 
   * @param menuItem the check box menu item.
   * @param entry the state handler for the menu entry.
   */
  public static void updateMenuItem(JCheckBoxMenuItem menuItem,
      ShowingBinder entry)
  {
    menuItem.setEnabled(entry.isEnabled());

    if(entry.getStatus().isActive()) {
      menuItem.setToolTipText(Messages.toggleTooltip.format(new String [] {}));
      menuItem.setForeground(PortalLookAndFeel.warningForeground);
      System.out.println(entry.getStatus());
    }
    else {
      menuItem.setForeground(PortalLookAndFeel.normalForeground);
    }
  }

  /**
   * Returns the value publisher of this entry.
   * 
   * @return <code>value</code> for this object.
   */
  public final ValueSource2 getValue() {
    return this.value;
  }
}
