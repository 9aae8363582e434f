/*
 * Opens the debug window that shows the services that are running, as a tree that follows them
 * as they start and stop.
 */
package wmt.common.framework;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;

public final class DebugServiceController
{
    private static JFrame frame;

    private DebugServiceController() {
    }

    /** Shows the window of running services, creating it on first use. */
    public static synchronized void startDebugServiceComplete() {
        if (frame == null) {
            frame = new JFrame("Services");
            frame.getContentPane().add(new JScrollPane(new JTree(AbstractService._tree)));
            frame.setSize(400, 500);
            frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        }
        frame.setVisible(true);
        frame.toFront();
    }
}
