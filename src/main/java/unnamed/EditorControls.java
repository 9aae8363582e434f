package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.CellEditor;

/**
 * The controls of a cell's choice editor: the editor's state, that is the cell reference chosen so
 * far, the handlers told of the choice, and the cell editor that ends the edit.
 */
final class EditorControls
{
    final State editor;

    EditorControls(CellEditor cellEditor)
    {
        editor = new State(cellEditor);
    }

    /** The state the controls act on. */
    static final class State
    {
        /** The chosen cell; null while nothing is chosen. */
        TableCellRef selectedValue;

        /** The Handler instances told of the choice, in order. */
        final List handlers = new ArrayList();

        final CellEditor cellEditor;

        State(CellEditor cellEditor)
        {
            this.cellEditor = cellEditor;
        }
    }
}
