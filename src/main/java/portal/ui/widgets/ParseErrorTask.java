package portal.ui.widgets;

/**
 * Reports a failed background parse to the listener on the event thread; the listener reverts
 * the field only if the text is still the one that was parsed.
 */
final class ParseErrorTask implements Runnable {
    private BackgroundFormat format;
    private TextMatchListener listener;
    private String pattern;

    ParseErrorTask(BackgroundFormat format, TextMatchListener listener, String pattern) {
        this.format = format;
        this.listener = listener;
        this.pattern = pattern;
    }

    public final void run() {
        listener.revertIfMatches(pattern);
    }
}
