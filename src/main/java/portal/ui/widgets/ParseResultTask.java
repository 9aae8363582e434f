package portal.ui.widgets;

/**
 * Hands a background parse result to the listener on the event thread; the listener applies it
 * only if the text is still the one that was parsed.
 */
final class ParseResultTask implements Runnable {
    private BackgroundFormat format;
    private TextMatchListener listener;
    private String pattern;
    private Object result;

    ParseResultTask(BackgroundFormat format, TextMatchListener listener, String pattern, Object result) {
        this.format = format;
        this.listener = listener;
        this.pattern = pattern;
        this.result = result;
    }

    public final void run() {
        listener.commitIfMatches(pattern, result);
    }
}
