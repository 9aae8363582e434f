package wmt.common.components;

/**
 * Notifier that fetches each registered address from the host in a thread of its own, asking for
 * the password where the log-on needs one, and hands the result to the message's callback on the
 * event thread.
 */
public final class AsyncDispatcher implements Notifier {
    public final void register(String message, ResultCallback callback) {
        new PasswordFetcher().fetch(message, callback);
    }

    /**
     * Nothing waits here: every message is fetched as soon as it is registered.
     */
    public final void refresh() {
    }
}
