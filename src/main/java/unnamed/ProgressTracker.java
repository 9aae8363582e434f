/*
 * Shows the progress of a tracked task in a ProgressIndicator and its outcome in a ConfirmDialog,
 * and passes false to the publisher once the run is over. The started flag makes the indicator get
 * its start call once before the first progress update. The finished flag marks the end, after
 * which further tracker events are rejected. Indicator updates use 0 to start, 1 with a value for
 * progress, 2 with 100 on success and -1 with 0 on failure.
 */
package unnamed;

import java.awt.EventQueue;

public final class ProgressTracker implements
        wmt.common.framework.TrackerListener {
    final ConfirmDialog dialog;
    private final ProgressIndicator progressBar;
    private boolean started = false;
    private boolean finished = false;
    private final portal.publishers.ValueSource2 publisher;

    public ProgressTracker(ProgressIndicator indicator, ConfirmDialog dialog, portal.publishers.ValueSource2 publisher) {
        wmt.common.gui.views.ActivationPanel.assertNotNull(dialog);
        wmt.common.gui.views.ActivationPanel.assertNotNull(indicator);
        this.dialog = dialog;
        this.progressBar = indicator;
        this.publisher = publisher;
        // Initial setup is posted to the event queue, so it runs after the constructor returns.
        EventQueue.invokeLater(new TrackerInitTask(this));
    }

    private int steps = 0;

    /** An empty run has nothing to do: the indicator shows it ended without progress. */
    public final void setEmpty(boolean empty) {
        if (empty) {
            this.progressBar.update(-1, 0);
            this.finished = true;
            this.publisher.matches(CalendarFormatter.toBoolean(false));
        }
    }

    /** One more item is done; the indicator shows the count. */
    public final void step() {
        if (!this.started) {
            this.started = true;
            this.progressBar.update(0, 0);
        }
        // Shows the count of steps, not a percentage.
        this.progressBar.update(1, ++this.steps);
    }

    /** All items are done. */
    public final void finish() {
        this.progressBar.finish();
        this.progressBar.update(2, 100);
        this.finished = true;
        this.publisher.matches(CalendarFormatter.toBoolean(false));
    }

    public final void trackerEventArrived(wmt.common.framework.TrackerEvent event) {
        boolean alreadyFinished;
        // An event arriving after the run finished throws FormattedException with "Assert Failed".
        if (alreadyFinished = this.finished) {
            String message = "Assert Failed";
            boolean failed = alreadyFinished;
            if (alreadyFinished) {
                throw new FormattedException(message);
            }
        }

        if (!this.started) {
            this.started = true;
            this.progressBar.update(0, 0);
        }

        int percent;
        if (event.getType() == 0) {
            // Percent done by integer division: 3 of 12 gives 25, and a total of 0 gives 0 instead
            // of dividing by zero.
            percent = event.getTotal() == 0 ? 0
                    : event.getCompleted() * 100 / event.getTotal();
            this.progressBar.update(1, percent);
        } else if (event.getType() == 2) {
            this.progressBar.finish();
            this.progressBar.update(2, 100);
            this.dialog.hide();
            this.finished = true;
        } else if (event.getType() == 3) {
            this.progressBar.finish();
            this.progressBar.update(2, 100);
            // Type 3 ends with success but keeps the dialog open, showing warnings when the event
            // carries values.
            if (event.getValues() != null) {
                this.dialog.configure(LocalizedText.radioCommitCompletedWarnings
                        .format(new String[0]), event.getValues());
            }

            this.finished = true;
        } else if (event.getType() == 4) {
            this.progressBar.finish();
            this.progressBar.update(-1, 0);
            this.dialog.hide();
            this.finished = true;
        } else if (event.getType() == 5) {
            this.progressBar.finish();
            this.progressBar.update(-1, 0);
            this.dialog.configure(LocalizedText.radioCommitFailedColon
                    .format(new String[0]), event.getValues());
            this.finished = true;
        }

        // Event types other than 2 to 5 leave the run open and send nothing to the publisher.
        if (this.finished) {
            this.publisher.matches(CalendarFormatter.toBoolean(false));
        }

    }
}
