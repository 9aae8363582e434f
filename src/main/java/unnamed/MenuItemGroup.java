/*
 * Controller that carries a fixed array of help entries alongside the settings handed to
 * StatefulController, and shows its component either as a dialog with its display strings and
 * entries or as a plain display.
 */
package unnamed;

import java.awt.Component;

public class MenuItemGroup extends StatefulController {

    private final HelpEntry[] items;

    public MenuItemGroup(String name, HelpLabel icon, Component target, Marker helpKey, TaskHandle helpAction, DataHandler[] measures, portal.help.HelpTopic helpContext, HelpEntry... partItems) {
        super(name, icon, target, helpKey, helpAction, measures, helpContext);
        // The varargs array is kept by reference and returned as is by getHelpItems.
        this.items = partItems;
    }

    public void attachTo(WindowController controller, ScreenIdentifier style) {

        // The null check runs only when assertions are enabled.
        assert controller != null;
        controller.showDialog(getComponent(), getDisplayStrings(), items);
    }

    public final void attachToMenu(WindowController controller) {

        assert controller != null;
        controller.display(getComponent());
    }

    protected final HelpEntry[] getHelpItems() 
    {
        return items;
    }
}
