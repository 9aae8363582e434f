/*
 * Shows a numeric licence state as an icon with a tooltip: 1 is licensed, 0 is not licensed and 2
 * is a spare licence. The same renderer, check-box editor and comparator instances are returned on
 * every call, so every table using this column shares them.
 */
package unnamed;

import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import wmt.common.gui.utilities.Icons;

public final class BinaryToggleColumn extends DataColumn {
    private final TableCellRenderer renderer;
    private final TableCellEditor editor = new CheckBoxCellEditor2();
    /**
     * These holders are the keys the renderer matches cell values against, so a cell shows one of
     * the three icons only when its value corresponds to 0, 1 or 2.
     */
    public static IntHolder zero = new IntHolder(0.0);
    public static IntHolder one = new IntHolder(1.0);
    public static IntHolder two = new IntHolder(2.0);
    private final Comparator comparator = new IntComparator(this);

    public BinaryToggleColumn(String name, Column column,
            boolean editable) {
        // The superclass is always given false, whatever value is passed as editable.
        super(name, column, false);
        IconTableCellRenderer2 renderer = new IconTableCellRenderer2();
        renderer.addIcon(one, Icons.licensedIcon.getIcon(),
                MessageStrings.licensedTooltip.join(new String[0]));
        renderer.addIcon(zero, Icons.notLicensedIcon.getIcon(),
                LocalizedText.notLicensed.join(new String[0]));
        renderer.addIcon(two, Icons.spareLicenseIcon.getIcon(),
                LocalizedText.spareLicense.join(new String[0]));
        this.renderer = renderer;
    }

    public final TableCellRenderer createRenderer() {
        return this.renderer;
    }

    public final TableCellEditor createEditor() {
        return this.editor;
    }

    public final Comparator getComparator() {
        return this.comparator;
    }
}
