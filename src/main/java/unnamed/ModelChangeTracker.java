package unnamed;

import java.awt.EventQueue;

final class ModelChangeTracker
{

    /**
     * lastPanelStatus starts at -1, which means the status code has not yet been computed.
     */
    public ModelChangeTracker(SessionController sessioncontroller)
    {
        owner = sessioncontroller;
        lastPanelStatus = -1;
        modelListener = new ModelChangeRelay(this, sessioncontroller);
    }

    public void attach()
    {
        owner.owner.target.addModelChangeListener(modelListener);
    }

    public void detach()
    {
        owner.owner.target.removeModelChangeListener(modelListener);
    }

    /** Starts following the panel status; a second start before stop does nothing. */
    public void start()
    {
        if (!started)
        {
            started = true;
            attach();
        }
    }

    /** Stops following the panel status; stopping a tracker that is not started does nothing. */
    public void stop()
    {
        if (started)
        {
            started = false;
            detach();
        }
    }

    /**
     * Reacts only when the panel status object differs from the last one seen, and schedules the
     * UI update on the event thread.
     */
    static void onModelChanged(ModelChangeTracker tracker)
    {
        wmt.common.framework.LedPanelStatus status = tracker.owner.owner.target.mapChannel(tracker.owner.target);
        if (status != tracker.lastRedPanelMessage)
        {
            tracker.lastRedPanelMessage = status;
            if (!tracker.inRefresh && status.isActive())
            {
                // invokeLater returns at once, so this flag only guards the enqueue call itself.
                tracker.inRefresh = true;
                EventQueue.invokeLater(new StatusUpdateTask(tracker, status));
                tracker.inRefresh = false;
            }
        }
    }

    /**
     * The code is computed again from each status passed here, so the panel follows every later
     * status.
     */
    static boolean isStatusNormal(ModelChangeTracker tracker, wmt.common.framework.LedPanelStatus status)
    {
        tracker.lastPanelStatus = wmt.common.gui.views.PanelStatusCodes.codeOf(status);
        if (tracker.lastPanelStatus == wmt.common.gui.views.PanelStatusCodes.NORMAL)
            return true;
        return false;
    }

    static void applyMode(ModelChangeTracker tracker, boolean enabled)
    {
        tracker.owner.setMode(enabled ? PanelMode.ON : PanelMode.OFF, new TrackerAction(tracker));
    }

    static void resetMode(ModelChangeTracker tracker)
    {
        tracker.owner.setMode(PanelMode.DEFAULT, tracker.owner.defaultAction);
    }

    SessionController owner;
    private wmt.common.framework.ModelChangeListener modelListener;
    wmt.common.framework.LedPanelStatus lastRedPanelMessage;
    int lastPanelStatus;
    boolean inRefresh;
    private boolean started;

    /** Follows the changes of the session's panel model and hands each one to the tracker. */
    static final class ModelChangeRelay implements wmt.common.framework.ModelChangeListener
    {
        private final ModelChangeTracker tracker;

        ModelChangeRelay(ModelChangeTracker tracker, SessionController session)
        {
            this.tracker = tracker;
        }

        public final void modelChanged(wmt.common.framework.ModelEvent event)
        {
            onModelChanged(tracker);
        }
    }

    /**
     * Shows a new panel status on the event thread: the session's panel is switched on while the
     * status is not the normal one, and off when it is.
     */
    static final class StatusUpdateTask implements Runnable
    {
        private final ModelChangeTracker tracker;
        private final wmt.common.framework.LedPanelStatus status;

        StatusUpdateTask(ModelChangeTracker tracker, wmt.common.framework.LedPanelStatus status)
        {
            this.tracker = tracker;
            this.status = status;
        }

        public final void run()
        {
            applyMode(tracker, !isStatusNormal(tracker, status));
        }
    }
}
