/*
 * Table cell renderer that turns ZonedDate values into text in the date's own time zone and passes
 * every other value, unchanged, to the inherited renderer.
 */
package wmt.common.gui.views;

import java.awt.Component;

import javax.swing.JTable;

import unnamed.LabelFormatter;
import unnamed.CellRenderer2;

import wmt.common.framework.ZonedDate;

final class DateCellRenderer extends CellRenderer2
{
    // methods ----------------------------------------------------------------

    public final Component getTableCellRendererComponent(
        JTable table, Object value, boolean selected,
        boolean focused, int row, int column)
    {
        //  format date and return rendered component
        if (value instanceof ZonedDate)
        {
            ZonedDate date = (ZonedDate)value;
            // The text gives weekday, day, abbreviated month, year and time to the millisecond,
            // with the zone in brackets. The zone comes from each value, so rows in one column can
            // show different zones.
            value = LabelFormatter.formatDate(date.getDate(),
                "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", date.getTimeZone(), false);
        }
        return super.getTableCellRendererComponent(
            table, value, selected, focused, row, column);
    }
}
