/*
 * A thin adapter that passes index and zoom requests to the static ScrollableTimelinePanel helpers
 * for the one panel it was built with.
 */
package unnamed;

public class ParamSetter {
    final ScrollableTimelinePanel target;

    public void setIndex(int idx) {
        ScrollableTimelinePanel.scrollTo(target, idx);
    }

    public void setScaled(int row, float dx) {
        ScrollableTimelinePanel.zoomAt(target, row, dx);
    }

    ParamSetter(ScrollableTimelinePanel target) {
        this.target = target;
    }

}
