/*
 * Renders a table cell as a centred icon with an HTML tooltip and no text. A DescribedEvent shows
 * its text as an informational entry, while a List adds the description of each SeverityMessage on
 * its own line and keeps the greatest severity by compareTo, starting from INDETERMINATE. The icon
 * follows that severity: one for informational, one for critical and a third for any other.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.DescribedEvent;
import wmt.common.framework.Severity;

final class SeverityCellRenderer extends DefaultTableCellRenderer
{
	SeverityCellRenderer(final IconCellWidget severityIcons) {
	}
	
	@Override
    public final Component getTableCellRendererComponent(final JTable table, final Object o, final boolean b, final boolean b2, final int n, final int n2) {
        // DefaultTableCellRenderer stores this as its unselected background, so the superclass
        // call below paints unselected cells white.
        this.setBackground(Color.WHITE);
        // An empty value is passed on so the cell shows no text, only the icon.
        final JLabel label = (JLabel)super.getTableCellRendererComponent(table, "", b, b2, n, n2);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        final StringBuffer sb = new StringBuffer();
        Severity severity;
        if (o instanceof DescribedEvent) {
            sb.append(((DescribedEvent)o).getText());
            severity = Severity.INFORMATIONAL;
        }
        else {
            severity = Severity.INDETERMINATE;
            if (o instanceof List) {
                final Iterator<Object> iterator = ((List)o).iterator();
                while (iterator.hasNext()) {
                    final Object next;
                    if ((next = iterator.next()) instanceof SeverityMessage) {
                        final SeverityMessage severityMessage = (SeverityMessage)next;
                        sb.append(severityMessage.getDescription());
                        sb.append("<br>");
                        if (severity.compareTo(severityMessage.getSeverity()) < 0) {
                            severity = severityMessage.getSeverity();
                        }
                    }
                }
            }
        }
        // Text of only spaces counts as empty and clears both the tooltip and the icon.
        if (sb.toString().trim().length() > 0) {
            label.setToolTipText("<html>" + sb.toString() + "</html>");
            if (severity == Severity.INFORMATIONAL) {
                label.setIcon(IconCellWidget.secondIcon);
            }
            else if (severity == Severity.CRITICAL) {
                label.setIcon(IconCellWidget.thirdIcon);
            }
            else {
                label.setIcon(IconCellWidget.widthIcon);
            }
        }
        else {
            label.setToolTipText("");
            label.setIcon(null);
        }
        return label;
    }
}
