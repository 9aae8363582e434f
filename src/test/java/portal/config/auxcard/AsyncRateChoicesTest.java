package portal.config.auxcard;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.MemoryTable;
import portal.publishers.NamedColumn;
import portal.publishers.RowMap;

import unnamed.IndexResolver;
import unnamed.IntHolder;
import unnamed.TableCellEditorRenderer;

/**
 * The aux card's async rate column offers, in each row, only the rates up to that row's maximum.
 */
public class AsyncRateChoicesTest {

    @Test
    public void aRowIsOfferedTheRatesUpToItsMaximum() throws Exception {
        final IntHolder[] rates = { new IntHolder(1200), new IntHolder(9600), new IntHolder(19200) };
        final Object[] offered = new Object[1];
        // The column's publishers are made on the event thread, as the screen makes them.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Column rate = new NamedColumn("rate", true);
                final Column maxRate = new NamedColumn("maxRate", false);
                MemoryTable rows = new MemoryTable(new Column[] { rate, maxRate });
                rows.addRow(new RowMap(maxRate, Integer.valueOf(19200)));
                rows.addRow(new RowMap(maxRate, Integer.valueOf(9600)));
                TableCellEditorRenderer column = new TableCellEditorRenderer("Rate", rate, ConstantValue.ofList(Arrays.asList(rates)),
                    true, new IndexResolver() {
                        public int resolveIndex(RowMap row) {
                            return ((Integer) row.get(maxRate)).intValue();
                        }
                    });
                JComboBox box = (JComboBox) column.getEditor(rows).getTableCellEditorComponent(new JTable(2, 1), null, false, 1, 0);
                Object[] items = new Object[box.getItemCount()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = box.getItemAt(i);
                }
                offered[0] = Arrays.asList(items);
            }
        });
        assertEquals(Arrays.asList(new Object[] { rates[0], rates[1] }), offered[0]);
    }
}
