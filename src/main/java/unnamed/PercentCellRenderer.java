/*
 * Table cell renderer that reuses one progress bar for every cell. Before returning the bar, it
 * sets the bar's text, bounds, progress, focus border and accessible description from the cell
 * value.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Renders a percentage as a progress bar; null or negative values show "-".
 */
public final class PercentCellRenderer implements TableCellRenderer {

    private final TextProgressBar bar;
    private Border border;

    public PercentCellRenderer(final int barType) {

        this.border = BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1);

        this.bar = new TextProgressBar(500);

        bar.setPreferredSize(new Dimension(100, 10));
        bar.setOpaque(false);
    }

    public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int col) {

        // A null value becomes -1, so it takes the same dash path as negative values. A non-null
        // value must be a Number and is truncated by intValue, so 42.7 shows as 42%.
        int v = (value == null ? -1 : ((Number) value).intValue());

        if (v < 0) {
            bar.setText("-");
            bar.setLowerBound(0);
            // Zero-width bounds leave the bar empty beside the dash.
            bar.setUpperBound(0);
        } else {
            bar.setText(v + "%");
            bar.setLowerBound(0);
            bar.setUpperBound(100);
            bar.setProgress(v);
        }

        // Only the focused cell gets the line border; every other cell clears it because the bar
        // is shared.
        if (hasFocus) {
            bar.setBorder(border);
        } else {
            bar.setBorder(null);
        }

        // The accessible description is the localized percentage label followed by the bar text,
        // for example the label then "42%".
        AccessibleContext ac = bar.getAccessibleContext();
        String bc = LocalizedText.percentage.join();
        String pc = bar.getText();
        ac.setAccessibleDescription(bc + " " + pc);

        return bar;
    }
}
