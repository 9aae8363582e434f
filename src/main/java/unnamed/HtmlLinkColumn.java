package unnamed;

import java.awt.event.ActionListener;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;

/**
 * A column whose cells read as hyperlinks: a click on a row goes to the click listener, with the
 * row as the event's id, and never starts an edit.
 */
final class HtmlLinkColumn extends DataColumn
{
    final ActionListener clickListener;
    private final TableCellRenderer renderer = new DelegatingCellRenderer(this, new DefaultTableCellRenderer());
    private final TableCellEditor editor = new HyperlinkCellEditor(this);

    HtmlLinkColumn(String name, Column column, ActionListener clickListener)
    {
        super(name, column, true);
        this.clickListener = clickListener;
    }

    public final TableCellRenderer createRenderer()
    {
        return renderer;
    }

    /**
     * Hidden while the column's view options say it is not visible.
     */
    public final boolean isHidden()
    {
        ViewOptions style = getFormatter();
        return style != null && !style.isVisible();
    }

    public final TableCellEditor createEditor()
    {
        return editor;
    }

    /**
     * The text as a link: blue and underlined.
     */
    static String renderText(String text)
    {
        return "<html><font color=\"blue\"><u>" + text + "</u></font></html>";
    }

    /**
     * The text as a link being clicked: underlined, in the selection colours.
     */
    static String displayText(String text)
    {
        return "<html><u>" + text + "</u></html>";
    }
}
