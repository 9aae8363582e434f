package wmt.common.components;

/**
 * Notifier that fetches each registered address from the host in a thread of its own, without a
 * password, and hands the result to the message's callback on the event thread.
 */
public final class BackgroundRunner implements Notifier {
    public final void register(String message, ResultCallback callback) {
        new TextLoaderThread(message, callback).start();
    }

    /**
     * Nothing waits here: every message is fetched as soon as it is registered.
     */
    public final void refresh() {
    }
}
