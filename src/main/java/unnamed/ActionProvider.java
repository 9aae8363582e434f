/*
 * Looks up actions and menu items, fires actions and checks key permissions.
 */
package unnamed;

import javax.swing.Action;

public interface ActionProvider {
   Action getAction(String name);

   BaseAction getMenuItem(String key);

   void fireAction(String actionID, Object source, Object target);

   boolean isPermitted(String key);
}
