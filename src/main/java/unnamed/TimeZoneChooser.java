/*
 * Offers a combo of 57 fixed-offset zones, from -14 h to +14 h in half-hour steps, plus a "..."
 * button that opens a list of every zone the runtime knows. setCalendar stores the calendar whose
 * instant all offset comparisons use, then selects the predefined zone whose offset matches the
 * calendar's zone at that instant, DST included. A zone chosen in the dialog is not kept itself:
 * only its current offset is carried back into the combo, through the same matching.
 * convertCalendar is a standalone helper that rebinds a calendar to another zone while keeping its
 * wall-clock time.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ItemListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JComboBox;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

/**
 * A utility component for selecting a time zone.
 * Includes pre-defined offsets and the option to lookup/choose a specific
 * time zone.
 */
public final class TimeZoneChooser extends ManagedPanel {

    // The combo box in this component that lists out the pre-defined
    // offset time zones.
    private final JComboBox timeZoneCombo;

    // A button that brings up an interactive time zone chooser.
    // See findTimeZone().
    private final JButton findButton = new JButton("...");

    // Owner of the interactive time zone chooser dialog.
    final Frame owner;

    // List of TimeZone objects that represent the pre-defined offset
    // time zones.
    // Note that the SimpleTimeZone objects thus created do not support
    // DST.
    private static final TimeZone[] ZONES;

    static {
        // Populate the array declared above.
        // The values range from -14 hours through +14 hours in
        // increments of 1/2 hours.
        final List zones = new LinkedList();
        // Offsets are in milliseconds. -14 h is -50,400,000, well inside int range, and the loop
        // runs up to +14 h inclusive, so it builds 57 zones in ascending order.
        int offset = -14 * 60 * 60 * 1000;
        final int halfHour = 30 * 60 * 1000;
        while (offset <= 14 * 60 * 60 * 1000) {
            // Each zone's ID is its formatted offset, so 19,800,000 ms gets the ID "GMT+5:30".
            zones.add(new SimpleTimeZone(offset, formatOffset(offset)));
            offset += halfHour;
        }
        ZONES =
                (TimeZone[]) zones.toArray(new TimeZone[zones.size()]);
    }

    // The calendar we're watching.
    Calendar calendar = new GregorianCalendar();

    /**
     * Constructor.
     *
     * @param owner The frame that owns the interactive time zone
     * chooser dialog.
     */
    public TimeZoneChooser(final Frame owner) {
        super(new BorderLayout(6, 6));
        this.owner = owner;
        timeZoneCombo = new JComboBox(ZONES);
        timeZoneCombo.setName("timeZone");
        timeZoneCombo.setFont(PortalLookAndFeel.getControlFont());
        timeZoneCombo.setRenderer(new TimeZoneCellRenderer(this));
        // Narrow horizontal margins keep the "..." button about as small as its label.
        findButton.setMargin(new Insets(0, 2, 0, 2));
        findButton.setName("findTimeZone");
        findButton.addActionListener(new ForwardingActionListener2(this));
        this.add(timeZoneCombo, BorderLayout.CENTER);
        this.add(findButton, BorderLayout.EAST);
    }

    // Builds a name of the form "GMT+h:mm" for the given offset in
    // milliseconds.
    private static String formatOffset(int offset) {
        // Trace for -14 h (-50,400,000 ms): no plus sign is added and minutes becomes 840. Hours
        // -14 is appended, giving "GMT-14:". Hours then flips to 14, minutes drops to 0, and "00"
        // finishes the name as "GMT-14:00".
        final StringBuffer buffer = new StringBuffer("GMT");
        if (offset > 0) {
            buffer.append("+");
        }
        // A zero offset skips the numeric part entirely and yields plain "GMT".
        if (offset != 0) {
            int minutes = offset / (60 * 1000);
            if (minutes < 0) {
                minutes = -minutes;
            }
            // Hours is appended while still signed, so a whole-hour negative offset gets its minus
            // sign here. It is made positive only afterwards, to work out the leftover minutes.
            int hours = offset / (60 * 60 * 1000);
            if (offset < 0 && hours == 0) {
                buffer.append("-");
            }
            buffer.append(hours);
            buffer.append(":");
            if (hours < 0) {
                hours = -hours;
            }
            // This is the leftover minutes within the hour, 0 to 59. For example, 330 total
            // minutes at 5 hours leaves 30.
            minutes = minutes - hours * 60;
            // Pads to two digits: 5 minutes becomes "05", 30 stays "30" and 0 becomes "00".
            if (minutes > 9) {
                buffer.append(minutes);
            } else if (minutes > 0 && minutes < 10) {
                buffer.append("0");
                buffer.append(minutes);
            } else {
                buffer.append("00");
            }
        }
        return buffer.toString();
    }

    // Returns all known time zones, sorted for the interactive chooser.
    static TimeZone[] getSortedTimeZones() {
        // Loads every ID the runtime knows, then orders the zones with a locale-sensitive Collator
        // through TimeZoneNameComparator.
        final String[] ids = TimeZone.getAvailableIDs();
        final List zones = new ArrayList();
        for (int index = 0; index < ids.length; ++index) {
            zones.add(TimeZone.getTimeZone(ids[index]));
        }
        Collections.sort(zones, new TimeZoneNameComparator(Collator.getInstance()));
        return (TimeZone[]) zones.toArray(new TimeZone[zones.size()]);
    }

    /**
     * Specifies the Calendar in effect, which designates both which date
     * is initially selected in the calendar chooser, and which time zone
     * offset is initially selected in this TimeZoneChooser.
     *
     * @param calendar The Calendar to watch and whose time zone should
     * be initially selected in this and other similar components.
     */
    public final void setCalendar(final Calendar calendar) {
        // The calendar is stored before selecting because selectZone measures offsets at this
        // calendar's current time.
        this.calendar = calendar;
        selectZone(this.calendar.getTimeZone());
    }

    // Since we're running off pre-defined offset time zones, we need to
    // try to find a close match for the time zone indicated in the
    // Calendar. If successful, we select it in the combo box.
    private void selectZone(final TimeZone zone) {
        // Scans the predefined zones in ascending order and selects the first whose offset equals
        // the target's DST-adjusted offset. If none matches, as for a zone at +5:45, the current
        // selection is left as it is.
        for (int i = 0; i < ZONES.length; ++i) {
            final TimeZone predefined = ZONES[i];
            if (getEffectiveOffset(zone) == getEffectiveOffset(predefined)) {
                timeZoneCombo.setSelectedItem(predefined);
                return;
            }
        }
    }

    // Offset of the zone at the watched calendar's time, including DST.
    private int getEffectiveOffset(final TimeZone zone) {
        // The result is the raw offset, plus the DST savings when the watched calendar's instant
        // falls in daylight time. A zone with raw +1 h and 1 h savings yields 7,200,000 ms in
        // summer. The predefined SimpleTimeZones have no DST, so for them this is just the raw
        // offset.
        int offset = zone.getRawOffset();
        if (zone.inDaylightTime(calendar.getTime())) {
            offset += zone.getDSTSavings();
        }
        return offset;
    }

    // Retrieves the currently selected time zone in this combo.
    public final TimeZone getTimeZone() {
        // The combo only ever receives predefined zones, so the result is one of those fixed
        // offsets, or null when nothing is selected.
        return (TimeZone) timeZoneCombo.getSelectedItem();
    }

    /**
     * Convert a specified calendar to a new time zone, keeping the local
     * time the same.
     *
     * @param zone The new zone to set on the calendar.
     * @param calendar The calendar to convert.
     *
     * @returns A copy of the calendar, with a time zone set as
     * specified, and with the local time in that zone identical to the
     * incoming calendar's local time.
     */
    public static Calendar convertCalendar(final TimeZone zone,
      final Calendar calendar) {
        // Both offsets are taken at the same instant, the incoming calendar's time, so DST in
        // either zone counts. Example: 12:00 in a +2 h zone converted to a -1 h zone gives a
        // difference of 10,800,000 ms. Adding it moves the instant from 10:00 UTC to 13:00 UTC,
        // which reads 12:00 in the new zone.
        final Calendar converted = (Calendar) calendar.clone();
        final int originalOffset = offsetAt(calendar,
                calendar.getTimeZone());
        final int newOffset = offsetAt(calendar, zone);
        // The shift is applied to the clone, so the incoming calendar keeps its zone and time.
        converted.setTimeZone(zone);
        converted.add(Calendar.MILLISECOND, originalOffset - newOffset);
        return converted;
    }

    private static int offsetAt(final Calendar calendar, final TimeZone zone) {
        // Total offset in milliseconds, DST included, at the calendar's instant.
        return zone.getOffset(calendar.getTime().getTime());
    }

    /**
     * Remove a listener for changes in time zone.
     *
     * @param listener The listener to remove.
     */
    public final void removeTimeZoneListener(final ItemListener listener) {
        timeZoneCombo.removeItemListener(listener);
    }

    /**
     * Add a listener for changes in time zone in this chooser.
     *
     * @param listener The listener to add.
     */
    public final void addTimeZoneListener(final ItemListener listener) {
        // Listeners are attached to the combo itself. They therefore also fire for selection
        // changes made by setCalendar and by the find dialog.
        timeZoneCombo.addItemListener(listener);
    }

    // Shows a dialog listing all known time zones with their current
    // offsets, and selects the offset of the chosen one.
    static void findTimeZone(final TimeZoneChooser chooser) {
        // Each entry reads "ID (GMT+h:mm)", with the offset measured at the chooser's calendar
        // time, in the order getSortedTimeZones returns.
        final List names = new ArrayList();
        final ListSelectDialog dialog = new ListSelectDialog(chooser.owner,
                LocalizedText.timeZoneDialogTitle.format());
        dialog.setName("timeZoneDlg");
        final TimeZone[] zones = getSortedTimeZones();
        for (int i = 0; i < zones.length; i++) {
            names.add(i, zones[i].getID() + " ("
                    + formatOffset(chooser.getEffectiveOffset(zones[i])) + ")");
        }
        dialog.setItems(names.toArray(), true);
        final TimeZone current = chooser.calendar.getTimeZone();
        dialog.setSelectedValue(current.getID() + " ("
                + formatOffset(chooser.getEffectiveOffset(current)) + ")");
        dialog.show();
        // A null selection leaves the combo untouched.
        if (dialog.getSelectedValue() != null) {
            final String selected = (String) dialog.getSelectedValue();
            // The ID is recovered by cutting the entry at "(" and trimming, so "Europe/Paris
            // (GMT+1:00)" gives "Europe/Paris". selectZone then picks the predefined zone with the
            // same current offset.
            chooser.selectZone(TimeZone.getTimeZone(
                    selected.substring(0, selected.indexOf("(")).trim()));
        }
        // The dialog is disposed only after its selection has been read.
        dialog.dispose();
    }
}
