/*
 * Runnable that hands its publisher task to PublisherDialogs.runWithDialog along with the
 * localized synchronizing-settings text and the main frame.
 */
package unnamed;

import portal.publishers.PublisherDialogs;
import portal.publishers.PublisherRunnable;

final class StartupTask2
implements Runnable {
    private PublisherRunnable task;

    StartupTask2(ModelLoadTask owner, PublisherRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        PublisherDialogs.runWithDialog(this.task, LocalizedText.synchronizingSettings.join(new String[0]), MainFrame.getFrame());
    }
}
