/*
 * Builds a one-row panel with a caption, labels for the start and end values, and six buttons that
 * step an Interval's start, its end or both. Each button carries an OffsetActionListener with a
 * (start, end) delta pair. setModel stores the interval and fills both labels through the
 * CalendarFormatter. ResultListeners added with fireChange go into a PriorityBucketMap under key
 * 0. notifyListeners visits them all with a ModelChangeNotifier bound to this panel.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.Interval;
import wmt.common.gui.views.ManagedPanel;
import wmt.common.gui.views.ResultListener;

public final class ArrowControlPanel
{

    public ArrowControlPanel(String s)
    {
        panel = new ManagedPanel();
        topValueLabel = new JLabel();
        bottomValueLabel = new JLabel();
        dispatcher = new PriorityBucketMap();
        // The deltas are (start, end): these two buttons move only the start, by -1 or +1.
        AbstractButton abstractbutton = createButton(Messages.startBackTip.format(new String[0]), Icons.stepBack.getIcon(), -1, 0);
        AbstractButton abstractbutton1 = createButton(Messages.startForwardTip.format(new String[0]), Icons.stepForward.getIcon(), 1, 0);
        // These two buttons move only the end.
        AbstractButton abstractbutton2 = createButton(Messages.endBackTip.format(new String[0]), Icons.stepBack.getIcon(), 0, -1);
        AbstractButton abstractbutton3 = createButton(Messages.endForwardTip.format(new String[0]), Icons.stepForward.getIcon(), 0, 1);
        // Changing both values by the same amount shifts the whole interval without changing its
        // length.
        AbstractButton abstractbutton4 = createButton(Messages.shiftBackTip.format(new String[0]), Icons.shiftBack.getIcon(), -1, -1);
        AbstractButton abstractbutton5 = createButton(Messages.shiftForwardTip.format(new String[0]), Icons.shiftForward.getIcon(), 1, 1);
        JLabel jlabel = new JLabel(s);
        panel.setLayout(new FormLayout());
        // Grid columns 0 to 8 run caption, start label, start buttons, shift buttons with 12-pixel
        // gaps on their outer sides, end buttons, end label.
        panel.add(jlabel, (new GridConstraints(0, 0, (byte) 0)).insets(0, 0, 1, 6).labelStyle().build());
        panel.add(topValueLabel, (new GridConstraints(1, 0, (byte) 0)).insets(0, 0, 1, 6).labelStyle().build());
        panel.add(abstractbutton, (new GridConstraints(2, 0, (byte) 0)).buttonStyle().build());
        panel.add(abstractbutton1, (new GridConstraints(3, 0, (byte) 0)).buttonStyle().build());
        panel.add(abstractbutton4, (new GridConstraints(4, 0, (byte) 0)).insets(0, 12, 0, 0).buttonStyle().build());
        panel.add(abstractbutton5, (new GridConstraints(5, 0, (byte) 0)).insets(0, 0, 0, 12).buttonStyle().build());
        panel.add(abstractbutton2, (new GridConstraints(6, 0, (byte) 0)).buttonStyle().build());
        panel.add(abstractbutton3, (new GridConstraints(7, 0, (byte) 0)).buttonStyle().build());
        panel.add(bottomValueLabel, (new GridConstraints(8, 0, (byte) 0)).insets(0, 6, 1, 0).trailingLabelStyle().build());
        panel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        PortalLookAndFeel.decorate(panel, PortalLookAndFeel.getPanelDecoration());
        topValueLabel.setPreferredSize(new Dimension(220, 0));
        bottomValueLabel.setPreferredSize(new Dimension(220, 0));
    }

    private AbstractButton createButton(String s, Icon icon, int i, int j)
    {
        AbstractButton abstractbutton = new ActionButton2();
        abstractbutton.setIcon(icon);
        // Not focusable, so clicking a button leaves keyboard focus where it was.
        abstractbutton.setFocusable(false);
        abstractbutton.setMargin(new Insets(0, 0, 0, 0));
        abstractbutton.setIconTextGap(0);
        abstractbutton.setToolTipText(s);
        // Each listener holds this panel and the button's delta pair.
        abstractbutton.addActionListener(new OffsetActionListener(this, i, j));
        return abstractbutton;
    }

    public final Component getComponent()
    {
        return panel;
    }

    public final void setModel(Interval interval)
    {
        model = interval;
        // setLabelFormatter must have been called first, because both labels are formatted here
        // right away.
        topValueLabel.setText(labelFormatter.formatStart(model));
        bottomValueLabel.setText(labelFormatter.formatEnd(model));
    }

    public final void fireChange(ResultListener ResultListener)
    {
        // This only registers the listener under key 0; notification happens in notifyListeners.
        dispatcher.add(0, ResultListener);
    }

    public final void setLabelFormatter(CalendarFormatter CalendarFormatter1)
    {
        labelFormatter = CalendarFormatter1;
    }

    static void notifyListeners(ArrowControlPanel arrowControlPanel)
    {
        // Each registered listener is reached through visitAll with one notifier tied to this
        // panel.
        arrowControlPanel.dispatcher.visitAll(new ViewRefreshConsumer(arrowControlPanel));
    }

    private ManagedPanel panel;
    private JLabel topValueLabel;
    private JLabel bottomValueLabel;
    PriorityBucketMap dispatcher;
    Interval model;
    private CalendarFormatter labelFormatter;
}
