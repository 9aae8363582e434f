/*
 * Sends discovery packets through the owner, one per pass while replyCount is under 10, until
 * interrupted; other exceptions are printed and notify the owner's listeners.
 */
package wmt.common.app;

final class PollingLoop implements Runnable {

    private WmtFinder owner;

    PollingLoop(final WmtFinder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            while (Thread.interrupted() == false) {
                if (this.owner.replyCount < 10) {
                    this.owner.sendDiscoveryPacket();
                    ++this.owner.replyCount;
                }

                // Waits 5 s per count, so the third pass sleeps 15 s and, from count 10 on, 50 s.
                for (int i = 0; i < this.owner.replyCount; ++i) {
                    Thread.sleep(5000L);
                }
            }
        } catch (InterruptedException e) {
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.notifyListeners();
        }
    }

    private PollingLoop(final WmtFinder owner, final byte marker) {
        this(owner);
    }
}
