package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import wmt.common.gui.views.Interval;
import wmt.common.gui.views.ResultListener;

/**
 * Tabs that each show the same range of a report: a range set on the pane is handed to every
 * tab and shown in the header, with its start and end formatted by the pane's formatter.
 * Switching tabs tells the listeners the range again, so the views beside it follow.
 */
public final class TabbedReportPane
{
    private final JTabbedPane tabs = new JTabbedPane();
    private final List holders = new ArrayList();
    private final List listeners = new ArrayList();
    private final RangeHeader header;
    private Interval range = Interval.EMPTY;

    public TabbedReportPane(CalendarFormatter formatter)
    {
        header = new RangeHeader(formatter);
        tabs.addChangeListener(new TabChangeForwarder(this));
    }

    public final void addTab(String title, ComponentHolder holder)
    {
        holders.add(holder);
        holder.setListener(range);
        tabs.addTab(title, holder.getComponent());
    }

    public final void addListener(ResultListener listener)
    {
        listeners.add(listener);
    }

    /** Shows the range in the header and in every tab. */
    public final void setRange(Interval newRange)
    {
        range = newRange;
        header.setListener(newRange);
        for (Iterator it = holders.iterator(); it.hasNext();)
        {
            ((ComponentHolder) it.next()).setListener(newRange);
        }
    }

    public final ComponentHolder getHeader()
    {
        return header;
    }

    /** The tabs. */
    public final JComponent getPanel()
    {
        return tabs;
    }

    public final JComponent getComponent()
    {
        return tabs;
    }

    final void fireRange()
    {
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();)
        {
            ((ResultListener) it.next()).accept(range);
        }
    }

    /** Tells the pane's listeners of the range when another tab is chosen. */
    private static final class TabChangeForwarder implements ChangeListener
    {
        private final TabbedReportPane owner;

        TabChangeForwarder(TabbedReportPane owner)
        {
            this.owner = owner;
        }

        public final void stateChanged(ChangeEvent e)
        {
            owner.fireRange();
        }
    }

    /** The header line: the start and end of the range, or nothing for an empty range. */
    private static final class RangeHeader implements ComponentHolder
    {
        private final CalendarFormatter formatter;
        private final JLabel label = new JLabel();
        private final JPanel panel = PanelFactory.createBorderPanel();

        RangeHeader(CalendarFormatter formatter)
        {
            this.formatter = formatter;
            panel.add(label, "West");
        }

        public final JComponent getComponent()
        {
            return panel;
        }

        public final void setListener(Interval interval)
        {
            label.setText(interval.isNonEmpty()
                ? new StringBuffer().append(formatter.formatStart(interval)).append(" - ").append(formatter.formatEnd(interval)).toString()
                : "");
        }
    }
}
