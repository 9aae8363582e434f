package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OffsetActionListener implements ActionListener
{
    private int deltaX;
    private int deltaY;
    private IntervalEditor owner;
    
    OffsetActionListener(final IntervalEditor owner, final int deltaX, final int deltaY) {
        this.owner = owner;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }
    
    /**
     * Start and end are shifted on their own, so unequal deltas resize the interval. Listeners are
     * notified only when the interval actually changes, and an empty interval is left untouched.
     */
    public final void actionPerformed(final ActionEvent actionEvent) {
        final wmt.common.gui.views.Interval interval;
        if (this.owner.interval.isNonEmpty() && !(interval = new wmt.common.gui.views.Interval(this.owner.interval.getStart() + this.deltaX, this.owner.interval.getEnd() + this.deltaY)).equals(this.owner.interval)) {
            this.owner.interval = interval;
            IntervalEditor.access$1100(this.owner);
        }
    }
}
