package unnamed;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The TDM module's Synchronization tab against the stand-in holding stubs/idu-300-plugins.cfg:
 * the configuration and status rows (ConfigValueSupplier and ConfigValueSupplierB over the raw
 * queries SyncStatusPanel makes in slot 2) show the sync port and state the terminal holds.
 */
public class SyncStatusTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test(timeout = 60000)
    public void theConfigurationAndStatusRowsShowTheTerminalsValues() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
            final AppWiring wiring = new AppWiring();
            final FunctionPublisher[] rows = new FunctionPublisher[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope device = new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(2)).withWrapper();
                    Scope context = device.withFramework(device.getFramework());
                    ValueSource2 config = context.queryRaw(MibDefinitions.configValue);
                    ValueSource2 status = context.queryRaw(MibDefinitions.statusValue);
                    rows[0] = new FunctionPublisher(new ConfigValueSupplier(null, config), config);
                    rows[1] = new FunctionPublisher(new ConfigValueSupplierB(null, status), status);
                    for (int i = 0; i < rows.length; i++) {
                        rows[i].attach(new Refreshable3() {
                            public void getSources() {
                            }
                        });
                    }
                }
            });
            for (int i = 0; i < 100 && !("Port 1".equals(rows[0].getValue()) && "Locked".equals(rows[1].getValue())); i++) {
                Thread.sleep(200);
            }
            assertEquals("Port 1", rows[0].getValue());
            assertEquals("Locked", rows[1].getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
