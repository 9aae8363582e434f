package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.NamedLocation;
import wmt.common.framework.TerminalLoginTest;

/**
 * The licensing screen's licence details against the radio stand-in: the rows the terminal holds,
 * read through the data source of the screen's capability sensor (EntryListModel), give the
 * licensed context and the raw capacity and modulation codes that its listener decodes.
 */
public class LicensingTest {

    private static final ObjectDef[] DETAILS = new ObjectDef[] { MibDefinitions.licenseDetailsContextName,
        MibDefinitions.licenseDetailsMaxCapacity, MibDefinitions.licenseDetailsUsedCapacity,
        MibDefinitions.licenseDetailsMaxModulation, MibDefinitions.licenseDetailsUsedModulation };

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test
    public void theLicenceDetailsNameTheirContextAndCapacity() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            Transaction row = new Transaction();
            WriteRequest name = new WriteRequest(ContextId.ACTIVE, MibDefinitions.licenseDetailsContextName, new DottedValue(1));
            name.setString("odu1");
            row.add(name);
            for (int i = 1; i < DETAILS.length; i++) {
                IntegerValue code = new IntegerValue(ContextId.ACTIVE, DETAILS[i], new DottedValue(1));
                code.setInt(i == 1 || i == 2 ? 2 : 8);
                row.add(code);
            }
            assertFalse(session.sendAndWait(row, Multiplicity.single(LogLevel.GSET), 30000).isReady());

            final AppWiring wiring = new AppWiring();
            final EntryDataSource[] details = new EntryDataSource[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    details[0] = new EntryDataSource(wiring.host, new Locatable() {
                        public Location getLocation() {
                            return new NamedLocation("terminal");
                        }
                    }, DETAILS, new Refreshable3() {
                        public void getSources() {
                        }
                    });
                    details[0].start();
                }
            });
            for (int i = 0; i < 100 && !(details[0].isLoaded() && details[0].getCount() > 0); i++) {
                Thread.sleep(200);
            }
            assertEquals(1, details[0].getCount());
            assertEquals(wmt.common.framework.ContextId.fromString("odu1"),
                details[0].getValue(0, MibDefinitions.licenseDetailsContextName));
            // 16xE1, as the listener decodes the raw code
            assertEquals("16xE1", syviza.definition.CapacityType.capacityType.forIndex(
                ((Number) details[0].getValue(0, MibDefinitions.licenseDetailsUsedCapacity)).intValue()).toString());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
