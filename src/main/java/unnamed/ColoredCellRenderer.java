package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class ColoredCellRenderer extends DefaultTableCellRenderer {
    /**
     * Renders a cell. A <code>KeyedPair</code> is rendered by its key with its
     * value as tooltip. A <code>TextValue</code> is rendered as centred text on a
     * light gray background; other values are left-aligned with the table's
     * colours and font.
     *
     * @return The rendered component.
     */
    public final Component getTableCellRendererComponent(final JTable t_table,
            final Object t_value,
            final boolean isSelected,
            final boolean hasFocus,
            final int t_row,
            final int t_column) {
        // A KeyedPair is passed to the base renderer as its key, so the cell shows the key text.
        final Component cell = super.getTableCellRendererComponent(t_table,
                (t_value instanceof KeyedPair) ? ((KeyedPair) t_value).getKey()
                        : t_value,
                isSelected,
                hasFocus,
                t_row,
                t_column);

        /*
         * Tooltips can only be set on JComponent instances.
         */
        if (cell instanceof JComponent) {
            ((JComponent) cell)
                    .setToolTipText((t_value instanceof KeyedPair) ? ((KeyedPair) t_value)
                            .getValue()
                            : null);
        }
        // setText, setBackground, setFont and setHorizontalAlignment are called on this renderer,
        // which is the returned component from DefaultTableCellRenderer.
        if (t_value instanceof TextValue) {
            this.setText(((TextValue) t_value).getText());
            this.setBackground(Color.LIGHT_GRAY);
            this.setFont(PortalLookAndFeel.getHeaderFont());
            this.setHorizontalAlignment(SwingConstants.CENTER);
        } else {
            // Both branches set background, font and alignment because one renderer instance is
            // reused for every cell; a TextValue cell's styling would otherwise carry over.
            this.setBackground((isSelected) ? t_table.getSelectionBackground()
                    : t_table.getBackground());
            this.setFont(t_table.getFont());
            this.setHorizontalAlignment(SwingConstants.LEFT);
        }

        return cell;
    }
}
