package unnamed;

import javax.swing.JProgressBar;

/**
 * A progress bar that shows a text of its own over the bar, with the progress given between a
 * lower and an upper bound.
 */
public final class TextProgressBar extends JProgressBar {

    /** A bar from zero to the given upper bound, with no progress and no text yet. */
    public TextProgressBar(final int upperBound) {
        super(0, upperBound);
        setStringPainted(true);
        setString("");
    }

    public final void setText(final String text) {
        setString(text);
    }

    public final String getText() {
        return getString();
    }

    public final void setLowerBound(final int lowerBound) {
        setMinimum(lowerBound);
    }

    public final void setUpperBound(final int upperBound) {
        setMaximum(upperBound);
    }

    public final void setProgress(final int progress) {
        setValue(progress);
    }
}
