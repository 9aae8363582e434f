package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.Refreshable;

/**
 * A column of tabs, one a port's chart pair: a tab shows the port's rate, is listed while the
 * port is in use and can be chosen while it is enabled. Choosing a tab tells the listeners, who
 * show the chosen tab's charts.
 */
public final class TabbedView {
    private final JPanel panel = new JPanel();
    private final ButtonGroup group = new ButtonGroup();
    private final List listeners = new ArrayList();
    private Tab selected;

    public TabbedView() {
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    }

    /** Adds a tab for the charts; the first tab added is chosen. */
    public final void add(RangeSynchronizer charts, LinkPublisherBuilder link) {
        Tab tab = new Tab(this, charts, link);
        group.add(tab.button);
        panel.add(tab.button);
        if (selected == null) {
            tab.button.setSelected(true);
            selected = tab;
        }
    }

    /** Told each time another tab is chosen. */
    public final void add(Refreshable listener) {
        listeners.add(listener);
    }

    /** The charts of the chosen tab, or null. */
    public final RangeSynchronizer getSelected() {
        return selected == null ? null : selected.charts;
    }

    public final JComponent getComponent() {
        return panel;
    }

    final void select(Tab tab) {
        if (tab == selected)
            return;
        selected = tab;
        for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            ((Refreshable) i.next()).refresh();
    }

    /** One tab: its button follows the port's rate, use and enabled state while it is showing. */
    static final class Tab implements ActionListener, Refreshable3 {
        private final TabbedView owner;
        final RangeSynchronizer charts;
        private final LinkPublisherBuilder link;
        final JToggleButton button = new JToggleButton();
        private final ShowingBinder binder = new ShowingBinder();

        Tab(TabbedView owner, RangeSynchronizer charts, LinkPublisherBuilder link) {
            this.owner = owner;
            this.charts = charts;
            this.link = link;
            button.addActionListener(this);
            binder.bindAll(new Observable[] { link.outputC, link.visibleSource(), link.enabledSource() },
                    button, this);
        }

        public final void actionPerformed(ActionEvent event) {
            owner.select(this);
        }

        public final void getSources() {
            button.setText(link.outputC.hasValue() ? String.valueOf(link.outputC.getValue()) : "");
            button.setVisible(isTrue(link.visibleSource()));
            button.setEnabled(isTrue(link.enabledSource()));
        }

        private static boolean isTrue(ValueSource2 source) {
            return source.hasValue() && Boolean.TRUE.equals(source.getValue());
        }
    }
}
