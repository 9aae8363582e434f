/*
 * Publisher runnable for the owning alarm history panel: getSources names its two sources, and run
 * passes both of them to AlarmHistoryPanel.export.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;

final class ReloadTask implements PublisherRunnable {
    private ValueSource2 first;
    private ValueSource2 second;
    private AlarmHistoryPanel owner;

    ReloadTask(AlarmHistoryPanel owner, ValueSource2 first, ValueSource2 second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }


    public final PublishedValue2[] getSources() {
        return new PublishedValue2[]{first, second};
    }

    public final void run() {
        AlarmHistoryPanel.export(this.owner, this.first, this.second);
    }
}
