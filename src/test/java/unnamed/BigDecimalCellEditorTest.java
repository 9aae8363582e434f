package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Container;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * A decimal cell whose bounds differ from row to row (as ColumnRangeBounds gives them): an empty
 * cell's edit starts from its own row's limits.
 */
public class BigDecimalCellEditorTest {

    @Test
    public void anEmptyCellStartsAtItsOwnRowsMinimum() throws Exception {
        final Object[] seen = new Object[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                BigDecimalCellEditor editor = new BigDecimalCellEditor(new BoundsProvider() {
                    public IntHolder getMinimum(int row) {
                        return new IntHolder(row == 0 ? 1 : 100);
                    }

                    public IntHolder getMaximum(int row) {
                        return new IntHolder(row == 0 ? 10 : 200);
                    }
                }, 0, BigDecimalCellEditor.unitForScale(0));
                Container cell = (Container) editor.getTableCellEditorComponent(new JTable(new DefaultTableModel(2, 1)),
                    ViewFactory4.NO_VALUE, true, 1, 0);
                JFormattedTextField field = ((JSpinner.DefaultEditor) ((JSpinner) cell.getComponent(0)).getEditor()).getTextField();
                // the text is cleared and the edit ends: the cell takes the value the edit started from
                field.setText("");
                seen[0] = editor.getCellEditorValue();
            }
        });
        assertEquals(100, ((IntHolder) seen[0]).intValue());
    }
}
