package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.config.networking.ColumnsFactory;
import portal.config.networking.DefaultRowFactory;
import portal.config.networking.TrapDestinationsColumns;
import portal.publishers.RowMap;
import portal.publishers.TableProxyHandler;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;

/**
 * The Trap Destinations page against the radio stand-in: its table (as TrapDestinationsPanel
 * builds it) leaves out the terminal's unused rows, and a destination added (the page's Add, with
 * the page's row factory) stays in it as an edit that Send writes; a port is typed into its cell
 * and held to the column's limits.
 */
public class TrapDestinationsTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void anAddedDestinationIsAnEdit() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final TrapDestinationsColumns[] table = new TrapDestinationsColumns[1];
            final boolean[] ready = new boolean[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0] = ColumnsFactory.createColumns(new Scope(wiring.host, wmt.common.framework.ContextId.terminal));
                    table[0].attach(new Refreshable3() {
                        public void getSources() {
                            ready[0] = table[0].isEditable();
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !ready[0]; i++) {
                Thread.sleep(200);
            }
            assertEquals("the terminal's rows are unused", 0, table[0].getRowCount());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0].addRow(new DefaultRowFactory().buildRows(RowMap.getRows(table[0])));
                }
            });
            assertEquals("the added destination", 1, table[0].getRowCount());
            assertEquals(ItemType.DEFAULT, table[0].getValue(0, table[0].destinationIpAddress()));
            assertTrue("the added destination is pending", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void anAddedDestinationAfterADeletionTakesAFreeInstance() {
        TrapDestinationsColumns columns = (TrapDestinationsColumns) TableProxyHandler.newProxy(TrapDestinationsColumns.class);
        // the rows left when the first of three destinations is deleted
        List rows = new ArrayList();
        rows.add(new RowMap(columns.instance(), new DottedValue(2)));
        rows.add(new RowMap(columns.instance(), new DottedValue(3)));
        assertEquals(new DottedValue(1), new DefaultRowFactory().buildRows(rows).get(columns.instance()));
    }

    @Test
    public void aTypedPortIsTakenWithinItsLimits() throws Exception {
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // the UDP Port column as TrapDestinationsPanel builds it
                TableCellEditor editor = new DecimalColumnEditor("UDP Port", null, 1, 65535, 1).createEditor();
                Container cell = (Container) editor.getTableCellEditorComponent(new JTable(new DefaultTableModel(1, 1)),
                    new IntHolder(162), true, 0, 0);
                JFormattedTextField field = ((JSpinner.DefaultEditor) ((JSpinner) cell.getComponent(0)).getEditor()).getTextField();
                seen[0] = Boolean.valueOf(field.isEditable());
                field.setText("1620");
                seen[1] = editor.getCellEditorValue();
                field.setText("99999");
                seen[2] = editor.getCellEditorValue();
            }
        });
        assertEquals("the port can be typed", Boolean.TRUE, seen[0]);
        assertEquals(1620, ((IntHolder) seen[1]).intValue());
        assertEquals("held to the column's limit", 65535, ((IntHolder) seen[2]).intValue());
    }
}
