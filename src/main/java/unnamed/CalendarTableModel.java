package unnamed;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

/**
 * The days of a calendar's month laid out one week a row, with the week starting on the
 * calendar's first day of the week and the weekdays' short names in the locale as headers. Cells
 * before the first and after the last day hold null. The calendar is read again on refresh, so
 * the owner changes it in place and calls refresh.
 */
final class CalendarTableModel extends AbstractTableModel {
    private final Calendar calendar;
    private final String[] dayNames = new String[7];
    private Integer[][] days;

    CalendarTableModel(Calendar calendar, Locale locale) {
        this.calendar = calendar;
        String[] names = new DateFormatSymbols(locale).getShortWeekdays();
        for (int column = 0; column < 7; column++) {
            // Calendar's days run 1 (Sunday) to 7 (Saturday).
            dayNames[column] = names[(calendar.getFirstDayOfWeek() - 1 + column) % 7 + 1];
        }
        build();
    }

    final void refresh() {
        build();
        fireTableDataChanged();
    }

    private void build() {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int offset = (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7;
        int length = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        int rows = (offset + length + 6) / 7;
        days = new Integer[rows][7];
        for (int day = 1; day <= length; day++) {
            int cell = offset + day - 1;
            days[cell / 7][cell % 7] = Integer.valueOf(day);
        }
    }

    public final int getRowCount() {
        return days.length;
    }

    public final int getColumnCount() {
        return 7;
    }

    public final String getColumnName(int column) {
        return dayNames[column];
    }

    public final Class getColumnClass(int column) {
        return Integer.class;
    }

    public final Object getValueAt(int row, int column) {
        return days[row][column];
    }
}
