package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import wmt.common.gui.views.Interval;

/**
 * Scrolls a timeline panel with the arrow keys: left and right move the shown range by a
 * tenth of its length, at least one step, without leaving the panel's full range.
 */
final class ArrowKeyNavigator2 extends KeyAdapter {
    private final ScrollableTimelinePanel panel;

    ArrowKeyNavigator2(ScrollableTimelinePanel panel) {
        this.panel = panel;
    }

    public final void keyPressed(KeyEvent event) {
        int direction;
        if (event.getKeyCode() == KeyEvent.VK_LEFT) {
            direction = -1;
        } else if (event.getKeyCode() == KeyEvent.VK_RIGHT) {
            direction = 1;
        } else {
            return;
        }
        Interval range = panel.getCurrentRange();
        Interval full = panel.createFullRange();
        if (!range.isNonEmpty()) {
            return;
        }
        int step = Math.max(1, range.length() / 10) * direction;
        int start = range.getStart() + step;
        // The shift stops at the ends of the full range, keeping the length.
        if (start < full.getStart()) {
            start = full.getStart();
        }
        if (start + range.length() > full.getEnd()) {
            start = full.getEnd() - range.length();
        }
        panel.applyRange(new Interval(start, start + range.length()));
        event.consume();
    }
}
