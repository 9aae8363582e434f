/*
 * Holds tab contents in a JTabbedPane and passes each lifecycle call on to them. addTab stores the
 * component as a tab and the TabContent in a parallel list. setRequestSink, setContext, start,
 * stop, activate and deactivate walk that list in the order the tabs were added. collectRequests
 * submits an empty request array for the container itself before handing the sink on, and tab
 * changes go to a TabChangeHandler that is given this panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public final class TabbedPanel extends JPanel
    implements TabContent, DataHandler {

    private JTabbedPane tabs;
    private List panels;

    public TabbedPanel() {
        tabs = new JTabbedPane();
        panels = new ArrayList();
        tabs.setBorder(BorderFactory.createEmptyBorder());
        setLayout(new BorderLayout());
        add(tabs, "Center");
        tabs.addChangeListener(new TabChangeHandler(this));
    }

    public final void addTab(final String titleText, final Component comp, final TabContent panel) {
        // The tab and its content are added together, so tab i matches list entry i. The content
        // object need not be the component shown.
        tabs.add(titleText, comp);
        panels.add(panel);
    }

    public final void setRequestSink(final RequestSink sink) {
        int count = panelCount();
        for (int i = 0; i < count; i++) {
            panelAt(i).setRequestSink(sink);
        }
    }

    public final void setContext(final ViewContext context) {
        final int count = panelCount();
        for (int i = 0; i < count; i++) {
            panelAt(i).setContext(context);
        }
    }

    public final void start() {
        final int count = panelCount();
        for (int i = 0; i < count; i++) {
            panelAt(i).start();
        }
    }

    public final void stop() {
        final int count = panelCount();
        for (int i = 0; i < count; i++) {
            panelAt(i).stop();
        }
    }

    public final void activate() {
        final int count = panelCount();
        for (int i = 0; i < count; i++) {
            panelAt(i).activate();
        }
    }

    /**
     * The container asks for no models of its own; each content submits its requests to the sink.
     */
    public final void collectRequests(final RequestSink sink) {
        sink.submit(this, new FetchRequest[0]);
        setRequestSink(sink);
    }

    /** The contents are handed their own models, so the container keeps none. */
    public final void setSettings(final ModelRegistry2 settings) {
    }

    public final void deactivate() {
        final int count = panelCount();
        for (int i = 0; i < count; i++) {
            panelAt(i).deactivate();
        }
    }

    /** The container holds no models to drop. */
    public final void release() {
    }

    private int panelCount() {
        return panels.size();
    }

    private TabContent panelAt(final int i) {
        // A null content passed to addTab is stored, and every forwarding loop then throws
        // NullPointerException when it reaches that index.
        return (TabContent) panels.get(i);
    }

}
