package unnamed;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * List cell renderer that shows numbers through the given decimal format, and any other value as
 * its text; null shows as empty.
 */
public final class FormattedLabel extends DefaultListCellRenderer
{
    private final DecimalFormat format;

    public FormattedLabel(DecimalFormat format)
    {
        this.format = format;
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index,
                                                        boolean isSelected, boolean cellHasFocus)
    {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value == null)
            setText("");
        else if (value instanceof Number)
            setText(format.format(((Number) value).doubleValue()));
        else
            setText(value.toString());
        return this;
    }
}
