package portal.config.networking;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import portal.publishers.Table;
import unnamed.AppWiring;
import unnamed.Refreshable3;
import unnamed.Scope;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The Inband NMS page against the radio stand-in: its table (TrapSettingsModel, as
 * TrapDestinationsPage binds it) holds the terminal's row once the per-slot settings are read.
 */
public class InbandNmsTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test
    public void theInbandNmsTableHoldsTheTerminalsRow() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final Table[] table = new Table[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0] = TrapSettingsModel.create(new Scope(new AppWiring().host, ContextId.terminal));
                    table[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && table[0].getRowCount() == 0; i++) {
                Thread.sleep(200);
            }
            assertEquals("the terminal's row", 1, table[0].getRowCount());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
