/*
 * Runs Session.pump for one session. An IOException is printed and not rethrown, so the thread
 * running this task carries on.
 */
package unnamed;

import java.io.IOException;

final class RefreshTask8 implements Runnable {
    private Session owner;

    RefreshTask8(final Session session) {
        owner = session;
    }

    public final void run() {
        try {
            Session.pump(owner);
        } catch (final IOException io) {
            io.printStackTrace();
        }
    }
}
