/*
 * Renders values as text in both lists and tables. Each value is first turned into display text by
 * formatValue and then drawn by a new default Swing renderer. Slots become titles, the UNKNOWN
 * sentinel becomes localized text unless detail is shown, collections are joined with commas, and
 * other values pass through unchanged.
 */
package unnamed;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public final class ValueCellRenderer
    implements ListCellRenderer, TableCellRenderer
{
    public ValueCellRenderer(boolean showDetail)
    {
        // Only abbreviate is fixed here, always false; showDetail is passed through.
        this(showDetail, false);
    }

    public ValueCellRenderer(boolean showDetail, boolean abbreviate)
    {
        this.showDetail = showDetail;
        this.abbreviate = abbreviate;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean idle, int row, int column)
    {
        value = formatCell(value);
        // A new DefaultTableCellRenderer on every call means that no renderer state carries over
        // from one cell to the next.
        return (new DefaultTableCellRenderer()).getTableCellRendererComponent(table, value, selected, idle, row, column);
    }

    private Object formatCell(Object value)
    {
    	return formatValue(value, abbreviate, showDetail);
    }
    
    public static Object formatValue(Object value, boolean abbreviate, boolean showDetail) {
    	
        if(value instanceof Slot)
        {
            Slot slot = (Slot)value;
            
            // NO_CHANNEL is checked before isDppSlot and abbreviation, so it always shows the none
            // text. With abbreviate on, an unprotected slot shows the titles of its protection 1
            // and 2 variants, such as "A,B" when those titles are A and B.
            if (slot == Slot.NO_CHANNEL) 
                value = LocalizedText.none.format(new String[0]);
            else if (slot.isDppSlot())
                value = "AP1";
            else if (abbreviate && !slot.isProtected())
                value = new StringBuffer()
                    .append(slot.withProtection(1).getTitle())
                    .append(",")
                    .append(slot.withProtection(2).getTitle())
                    .toString();
            else
                value = slot.getTitle();
        }
        else if (value == Sentinel.UNKNOWN)
        {
            // With showDetail true, UNKNOWN is returned as the object itself, and the Swing
            // renderer then shows its toString.
            if (!showDetail) 
                value = LocalizedText.noSuchObject.format(new String[0]);
        }
        else if (value instanceof Collection)
        {
            StringBuffer text = new StringBuffer();
            
            // Elements are formatted recursively with the same flags, so nested collections
            // flatten into one comma list. For example, a slot titled t1 followed by a list of
            // slots titled t2 and t3 gives "t1,t2,t3". An empty collection gives empty text.
            for (Iterator i = ((Collection) value).iterator(); i.hasNext();)
            {
                // The comma goes before every element except the first, so the text neither starts
                // nor ends with one.
                if (text.length() > 0) text.append(",");
                
                text.append(formatValue(i.next(), abbreviate, showDetail));
            }

            value = text.toString();
        }
        return value;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean idle, boolean cellHasFocus)
    {
        value = formatCell(value);
        return (new DefaultListCellRenderer()).getListCellRendererComponent(list, value, index, idle, cellHasFocus);
    }

    private final boolean abbreviate;
    private final boolean showDetail;
}
