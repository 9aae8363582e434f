/*
 * Interface for showing and hiding dialogs and windows. Dialogs open relative to a component with
 * arrays of strings and help entries, and help entries can also be shown on their own.
 */
package unnamed;

import java.awt.Component;
import java.awt.Window;

public interface WindowController
{

    public abstract void showDialog(Component component, String as[], HelpEntry ahelpentry[]);

    public abstract void display(Component component);

    public abstract void showWindow(Window window);

    public abstract void hideWindow(Window window);

    public abstract void showItems(HelpEntry ahelpentry[]);
}
