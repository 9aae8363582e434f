package unnamed;

import java.awt.Component;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Opens views in windows of their own, one window per view name: opening a name whose window is
 * still shown brings that window to the front instead of opening a second one.
 */
public final class ViewManager {

    private static final ViewManager instance = new ViewManager();

    /** The window of each view name that was opened. */
    private final Map windows = new HashMap();

    private ViewManager() {
    }

    public static ViewManager getInstance() {
        return instance;
    }

    /**
     * Shows the view, a component, under the given name; the requester is the task that asked
     * for it and plays no part in the window.
     */
    public final void open(String name, Object view, Object requester) {
        Window window = (Window) windows.get(name);
        if (window != null && window.isDisplayable()) {
            window.toFront();
            return;
        }
        JFrame frame = new JFrame(name);
        frame.setName(name);
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.getContentPane().add((Component) view);
        frame.pack();
        frame.setLocationRelativeTo(null);
        windows.put(name, frame);
        frame.setVisible(true);
    }
}
