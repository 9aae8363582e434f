package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
 * The Inband NMS page of a terminal as it starts (the other kind, no trap setting written yet):
 * the terminal's row reads the terminal's own setting, and a setting chosen there is held by the
 * terminal after Send.
 */
public class InbandNmsSendTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void theTerminalsSettingChosenIsSent() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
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
            for (int i = 0; i < 100 && (table[0].getRowCount() == 0 || table[0].getValue(0, TrapSettingsModel.valueColumn) == null); i++) {
                Thread.sleep(200);
            }
            assertNotNull("the terminal's setting is read", table[0].getValue(0, TrapSettingsModel.valueColumn));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0].setValue(0, TrapSettingsModel.valueColumn, TrapMode.SEND_ALL);
                }
            });
            assertEquals("the batch succeeded", 2, SendTest.send(wiring.serviceManager));
            assertEquals(TrapMode.SEND_ALL.getCode(), ((IntegerValue) session.sendAndWait(new Transaction(
                ObjectDefinitionRegistry.createModelFor(MibDefinitions.trapSetting, new DottedValue(1), ContextId.ACTIVE)),
                Multiplicity.single(LogLevel.GGET), 30000).getTarget()).getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
