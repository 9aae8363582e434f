package unnamed;

/**
 * Forwards index and scaled-row updates to the timeline panel.
 */
public class ParamSetter {
    final ScrollableTimelinePanel target;

    public void setIndex(int idx) {
        ScrollableTimelinePanel.access$1700(target, idx);
    }

    public void setScaled(int row, float dx) {
        ScrollableTimelinePanel.access$1800(target, row, dx);
    }

    ParamSetter(ScrollableTimelinePanel target) {
        this.target = target;
    }

}
