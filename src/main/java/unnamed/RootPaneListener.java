/*
 * A contract for objects that can be attached to a JRootPane and later detached from it.
 */
package unnamed;

import javax.swing.JRootPane;

public interface RootPaneListener {

    public abstract void attach(JRootPane jrootpane);

    public abstract void detach();
}
