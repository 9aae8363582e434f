/*
 * Keeps a Swing window that lists monitored sessions, with one IdleTracker for each distinct
 * request. updateSession finds or adds the matching tracker and acquires the session on it, and
 * forwardEvent releases the session from every tracker. Both do nothing while the window is
 * hidden; otherwise they queue a refresh on the event thread. refreshLabels sorts the shared
 * sessions list, which the table model is told to re-read, and recounts open and total sessions. A
 * 50 ms timer runs only while the window is visible.
 */
package unnamed;

import java.awt.EventQueue;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;

import wmt.common.gui.utilities.GridConstraints;
import syviza.definition.ObjectDef;

final class SessionMonitorFrame extends JFrame
{
    private JLabel openSessionsLabel;
    private JLabel totalSessionsLabel;
    /**
     * Kept sorted by refreshLabels; it is package-visible, and clearClosedSessions edits it
     * through the frame it is given.
     */
    List sessions;
    private SessionTableModel tableModel;
    private Timer refreshTimer;
    private JButton clearButton;
    private static Class componentTypeClass;

    /**
     * Sorting comes first so that the table model, notified afterwards, reads rows in their
     * natural order. A tracker counts as open while hasWaiters is true, so three trackers with one
     * waiting give the labels 1 and 3.
     */
    final synchronized void refreshLabels()
    {
        Collections.sort(sessions);
        int count = 0;
        Iterator it = sessions.iterator();
        while (it.hasNext())
        {
            IdleTracker tracker = (IdleTracker) it.next();
            if (tracker.hasWaiters())
                count++;
        }

        openSessionsLabel.setText("Open sessions: " + count);
        tableModel.fireTableDataChanged();
        totalSessionsLabel.setText("Total sessions: " + sessions.size());
    }

    /**
     * Ties the refresh timer to visibility, so no ticks fire while the window is hidden.
     */
    public final void setVisible(boolean visible)
    {
        super.setVisible(visible);
        if (visible)
        {
            refreshTimer.start();
        }
        else
        {
            refreshTimer.stop();
        }
    }

    /**
     * Calls made while the window is hidden are dropped. The first tracker equal to a probe built
     * from the session is reused; otherwise a new one is appended, so equal requests share one
     * tracker. The search is linear in the list size. createSession throws
     * IllegalArgumentException for unsupported types before anything is added.
     */
    public final synchronized void updateSession(Session session)
    {
        if (!isVisible())
            return;

        IdleTracker temp = createSession(session);
        IdleTracker target = null;
        Iterator it = sessions.iterator();
        while (it.hasNext())
        {
            IdleTracker tracker = (IdleTracker) it.next();
            if (temp.equals(tracker))
            {
                target = tracker;
                break;
            }
        }

        if (target == null)
        {
            target = createSession(session);
            sessions.add(target);
        }

        // Acquire happens on the stored tracker, never on the probe, whose state is discarded.
        target.acquire(session);
        scheduleRefresh();
    }

    /**
     * Unlike updateSession, this does no matching: every tracker is asked to release the session.
     */
    public final synchronized void forwardEvent(Session session)
    {
        if (!isVisible())
            return;

        Iterator it = sessions.iterator();
        while (it.hasNext())
        {
            IdleTracker tracker = (IdleTracker) it.next();
            tracker.release(session);
        }

        scheduleRefresh();
    }


    /**
     * Defers the refresh to the AWT event thread through invokeLater, so callers on other threads
     * never touch Swing components directly.
     */
    private void scheduleRefresh()
    {
        EventQueue.invokeLater(new VisibleRefreshTask(this));
    }


    /**
     * Does nothing when the window is already visible. Otherwise it shows the frame first, because
     * updateSession ignores sessions while hidden, then feeds each value, which must be a Session,
     * through updateSession.
     */
    public final void showSessions(Collection values)
    {
        if (isVisible())
            return;

        setVisible(true);
        Iterator it = values.iterator();
        while (it.hasNext())
        {
            Session session = (Session) it.next();
            updateSession(session);
        }
    }

    // Drops every session that is no longer open and refreshes the labels
    static void clearClosedSessions(SessionMonitorFrame frame)
    {
        // Removal goes through the iterator, so the list can change mid-loop without a
        // ConcurrentModificationException.
        // The registry updates the list from other threads (the connection's reader among them)
        // under the frame's lock, as refreshLabels reads it.
        synchronized (frame)
        {
        Iterator it = frame.sessions.iterator();
        while (it.hasNext())
        {
            IdleTracker tracker = (IdleTracker) it.next();
            if (!tracker.hasWaiters())
                it.remove();
        }
        }
        frame.refreshLabels();
    }

    /**
     * Builds a tracker key from the session. The first protocol object supplies the context and
     * instance, every object supplies its type, and the request type picks the log level. A packet
     * with no objects fails at index 0 with ArrayIndexOutOfBoundsException.
     */
    private static IdleTracker createSession(Session session)
    {
        int type = session.type;
        Object protocolObjects[] = session.packet.getObjects();
        ObjectDef defs[] = new ObjectDef[protocolObjects.length];
        ProtocolObject object = (ProtocolObject) protocolObjects[0];
        ContextId contextId = object.getContextId();
        DottedValue instance = object.getInstance();
        for (int i = 0; i < protocolObjects.length; i++)
            defs[i] = ((ProtocolObject) protocolObjects[i]).getObjectType();

        LogLevel logLevel;
        // Only types 8, 2, 4, 5 and 6 are accepted; for example, type 5 maps to NGET, and any
        // other type throws before a tracker is built.
        switch (type)
        {
        case 8:
                logLevel = LogLevel.GSET;
                break;

        case 2:
                logLevel = LogLevel.GGET;
                break;

        case 4:
                logLevel = LogLevel.GGET_NEXT;
                break;

        case 5:
                logLevel = LogLevel.NGET;
                break;

        case 6:
                logLevel = LogLevel.NGET_NEXT;
                break;

        default:
                throw new IllegalArgumentException("We shouldn't be using type: " + type);
        }
        return new IdleTracker(logLevel, contextId, instance, defs, session.getFlags());
    }

    public SessionMonitorFrame()
    {
        openSessionsLabel = new JLabel();
        totalSessionsLabel = new JLabel();
        sessions = new ArrayList();
        refreshTimer = new Timer(50, new BackAction(this));
        clearButton = new JButton("Clear closed sessions");
        getContentPane().setLayout(new FormLayout());
        tableModel = new SessionTableModel(this);
        JTable table = new JTable(tableModel);
        // Object.class, resolved once and cached
        Class componentType = componentTypeClass;
        if (componentType == null)
        {
            componentType = (new Object[0]).getClass().getComponentType();
            componentTypeClass = componentType;
        }
        // The renderer is registered for Object.class, so it covers every column whose class the
        // model reports as Object.
        table.setDefaultRenderer(componentType, new RingTableCellRenderer());
        clearButton.addActionListener(new ClearSessionsAction(this));
        // Row 0 holds the table, which spans all three grid columns and takes the spare space; row
        // 1 holds the two labels and the button.
        getContentPane().add(new JScrollPane(table), (new GridConstraints(0, 0, (byte) 0)).span(3, 1).weightBoth().fillBoth().build());
        getContentPane().add(openSessionsLabel, (new GridConstraints(0, 1, (byte) 0)).insets(new Insets(6, 6, 6, 6)).anchorWest().build());
        getContentPane().add(totalSessionsLabel, (new GridConstraints(1, 1, (byte) 0)).insets(new Insets(6, 6, 6, 6)).anchorWest().build());
        getContentPane().add(clearButton, (new GridConstraints(2, 1, (byte) 0)).insets(new Insets(6, 6, 6, 6)).anchorEast().build());
        setSize(600, 600);
    }
}
