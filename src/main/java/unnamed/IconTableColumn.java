/*
 * Table column whose cells are all drawn by one HeaderLabel and cannot be edited, because
 * createEditor returns null. One constructor sets the label's size in advance from a table of enum
 * hints.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;

public final class IconTableColumn
    extends DataColumn {

    public final TableCellRenderer createRenderer() {
        return this.labelRenderer;
    }

    public final TableCellEditor createEditor() {
        return null;
    }

    // sizes the renderer to the widest text and icon among the hints
    public IconTableColumn(final String labelKey, final Column dataColumn,
        final EnumTable iconHints) {
        super(labelKey, dataColumn, false);
        this.labelRenderer = new HeaderLabel(this);
        final EnumBase[] enumValues = iconHints.values();
        int bestIconWidth = 0;
        Dimension bestDim = null;
        for (int i = 0; i < enumValues.length; i++) {
            final EnumBase hint = enumValues[i];
            this.labelRenderer.setText(hint.getText());
            this.labelRenderer.setIcon(hint.getIcon());
            Dimension dim;
            // Only a strictly wider size replaces the current best, so on a tie the earlier hint
            // wins. With no hints bestDim stays null, and setPreferredSize(null) lets the label
            // work out its own size.
            if ((dim = this.labelRenderer.getPreferredSize()).width > bestIconWidth) {
                bestIconWidth = dim.width;
                bestDim = dim;
            }
        }
        this.labelRenderer.setPreferredSize(bestDim);
    }

    public IconTableColumn(final String labelKey,
        final Column dataColumn) {
        // No preferred size is fixed here; the label sizes itself for each cell.
        super(labelKey, dataColumn, false);
        this.labelRenderer = new HeaderLabel(this);
    }

    private final HeaderLabel labelRenderer;

}
