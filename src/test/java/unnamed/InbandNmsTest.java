package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.config.networking.TrapSettingsModel;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;

/**
 * The Inband NMS page against the radio stand-in: its table (TrapSettingsModel, as
 * TrapDestinationsPage binds it) holds the terminal's row once the per-slot settings are read, and
 * a setting chosen in it is an edit that Send writes.
 */
public class InbandNmsTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void aSettingChosenInTheInbandNmsTableIsAnEdit() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            // The terminal's trap setting row (the stand-in starts with none).
            for (ContextId context : new ContextId[] { ContextId.ACTIVE, ContextId.PASSIVE }) {
                IntegerValue setting = new IntegerValue(context, MibDefinitions.trapSetting, new DottedValue(1));
                setting.setInt(1);
                session.sendAndWait(new Transaction(setting), Multiplicity.single(LogLevel.GSET), 30000);
            }
            final AppWiring wiring = new AppWiring();
            final Table[] table = new Table[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0] = TrapSettingsModel.create(new Scope(wiring.host, wmt.common.framework.ContextId.terminal));
                    table[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !TrapMode.PROVISION_MODE.equals(table[0].getRowCount() == 0 ? null
                    : table[0].getValue(0, TrapSettingsModel.valueColumn)); i++) {
                Thread.sleep(200);
            }
            assertEquals("the terminal's row", 1, table[0].getRowCount());
            assertEquals("its setting", TrapMode.PROVISION_MODE, table[0].getValue(0, TrapSettingsModel.valueColumn));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0].setValue(0, TrapSettingsModel.valueColumn, TrapMode.SEND_ALL);
                }
            });
            assertTrue("the chosen setting is pending", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
