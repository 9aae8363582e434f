/*
 * Table column with a localized title. Cells are drawn by a SetCellRenderer bound to this column
 * and edited by one TextEditor shared across all cells, and sorting is set up when the column is
 * built.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;

public final class EditableCellColumn extends DataColumn {
    private final SetCellRenderer renderer;
    private TableCellEditor editor =
            new TextEditor(100, true);

    public EditableCellColumn(Column writePublisherBuilder) {
        super(UiStrings.editableColumnTitle.format(new String[0]), writePublisherBuilder, false);
        // The renderer takes this column, so it can only be built after the superclass constructor
        // has run.
        renderer = new SetCellRenderer(this);
        
        withSort(100, true);
    }

    public final TableCellRenderer createRenderer() {
        return renderer;
    }

    public final TableCellEditor createEditor() {
        return editor;
    }
}
