/*
 * Reads the selected day from the panel once a selection settles, and writes it into the calendar
 * only when it differs from the current day. Writing the day also calls setActive(false) on the
 * panel's updater.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Syncs a panel's selection into its calendar's day of month, ignoring in-progress adjustments and
 * repeats.
 */
final class SelectionListener
    implements ListSelectionListener {

    private CalendarPanel owner;

    private SelectionListener(final CalendarPanel panel, final byte byte0) {
        owner = panel;
    }

    public final void valueChanged(final ListSelectionEvent listselectionevent) {
        if (listselectionevent.getValueIsAdjusting()) {
            return;
        }
        final int selectedIndex = CalendarPanel.getSelectedDay(owner);
        if (owner.calendar.get(java.util.Calendar.DAY_OF_MONTH) == selectedIndex) {
            return;
        }
        // A day of 0 is never written to the calendar; the panel re-highlights its selected day
        // instead.
        if (selectedIndex == 0) {
            owner.highlightSelectedDay();
            return;
        } else {
            owner.calendar.set(java.util.Calendar.DAY_OF_MONTH, selectedIndex);
            owner.updater.setActive(false);
            return;
        }
    }

    SelectionListener(final CalendarPanel panel) {
        this(panel, (byte) 0);
    }
}
