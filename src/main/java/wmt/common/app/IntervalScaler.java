package wmt.common.app;

import wmt.common.gui.views.Interval;

/**
 * Zooms an index range by a factor about one index, which keeps its place in the range.
 */
public final class IntervalScaler {

    private IntervalScaler() {
    }

    /**
     * The range scaled by factor, with the anchor index at the same relative position; the
     * result is at least one index wide.
     */
    public static Interval scale(Interval range, int anchor, float factor) {
        int length = Math.max(1, Math.round(range.length() * factor));
        int start = anchor - Math.round((anchor - range.getStart()) * factor);
        return new Interval(start, start + length);
    }
}
