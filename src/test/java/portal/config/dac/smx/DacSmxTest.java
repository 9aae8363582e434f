package portal.config.dac.smx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.Table;
import syviza.definition.Tables;
import unnamed.ActiveAlarmsTable;
import unnamed.AppWiring;
import unnamed.Refreshable3;
import unnamed.Scope;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The DAC SMX plug-in screen against the stand-in holding the cards of stubs/idu-300-cards.cfg:
 * the tributary table it is given (as the plug-in task finds it) lists the card's tributaries, and
 * the status table beside it loads for the ready card that has no alarm raised.
 */
public class DacSmxTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test(timeout = 60000)
    public void theCardsTributariesAndStatusLoad() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-cards.cfg");
            final Table[] tables = new Table[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(new AppWiring().host, ContextId.terminal).withFramework(ContextId.fromSlot(2));
                    tables[0] = (Table) scope.findColumns(Tables.BasicTribTable.class);
                    tables[1] = new ActiveAlarmsTable(scope, (byte) 0);
                    for (int i = 0; i < tables.length; i++) {
                        tables[i].attach(new Refreshable3() {
                            public void getSources() {
                            }
                        });
                    }
                }
            });
            for (int i = 0; i < 100 && !(tables[0].getRowCount() == 2 && tables[1].isEditable()); i++) {
                Thread.sleep(200);
            }
            assertEquals(2, tables[0].getRowCount());
            assertEquals("Trib 1", ((Tables.BasicTribTable) tables[0]).name().getValue(0));
            assertTrue("the status of a card with no alarm raised loads", tables[1].isEditable());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
