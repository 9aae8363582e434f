/*
 * Swing action listener that shows the stored task over the stored component through
 * PublisherDialogs.showTask, passing false, on every action event it receives.
 */
package portal.publishers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

public final class ActionHandler implements ActionListener {
    private final JComponent component;
    private final PublisherRunnable task;

    public ActionHandler(JComponent component0, PublisherRunnable task0) {
        component = component0;
        task = task0;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        PublisherDialogs.showTask(component, task, false);
    }
}
