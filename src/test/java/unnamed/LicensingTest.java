package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import syviza.definition.CapacityType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.components.FileBrowserModel;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ControlId;
import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.NamedDataSource;
import wmt.common.framework.NamedLocation;
import wmt.common.framework.Quantity;
import wmt.common.framework.Refreshable;
import wmt.common.framework.ServiceEvent;
import wmt.common.framework.ServiceListener;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.TrackerEvent;
import wmt.common.framework.UpdateListener;
import wmt.common.sensormodels.ComponentModelSet;
import wmt.radiodist.sensormodels.AlarmViewModel;
import wmt.radiodist.sensormodels.ServiceSensorModel;

/**
 * The licensing screen's licence details against the radio stand-in: the rows the terminal holds,
 * read through the data source of the screen's capability sensor (EntryListModel), give the
 * licensed context and the raw capacity and modulation codes that its listener decodes; a licence
 * file picked in the load dialog's browser is listed, sent with Send and refused by the terminal.
 */
public class LicensingTest {

    private static final ObjectDef[] DETAILS = new ObjectDef[] { MibDefinitions.licenseDetailsContextName,
        MibDefinitions.licenseDetailsMaxCapacity, MibDefinitions.licenseDetailsUsedCapacity,
        MibDefinitions.licenseDetailsMaxModulation, MibDefinitions.licenseDetailsUsedModulation };

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[] { "--config", "stubs/idu-300.cfg" });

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

    @Test
    public void aPickedLicenceFileIsSentAndRefused() throws Exception {
        TerminalLoginTest.connect("secret");
        File dir = Files.createTempDirectory("licences").toFile();
        try {
            // two licence files as the browser's filter reads them: one made out to the licence the
            // terminal holds (IDU300-0001), one to another, which is not listed
            final File picked = licenceFile(dir, "new.lic", "IDU300-0001");
            licenceFile(dir, "other.lic", "IDU300-0002");
            final AppWiring wiring = new AppWiring();
            final Locatable terminal = new Locatable() {
                public Location getLocation() {
                    return new NamedLocation(wmt.common.framework.ContextId.terminal.toString());
                }
            };
            final AddressedTarget target = new AddressedTarget() {
                public DialogContext getAddress() {
                    return ConnectionManager.getInstance().getCurrentPoint();
                }

                public void addListener(Refreshable listener) {
                }
            };
            final SensorModelGroup[] licence = new SensorModelGroup[1];
            final FileBrowserModel[] files = new FileBrowserModel[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // the active licence and the load dialog's file list, as ComponentFactory8 builds them
                    NamedDataSource context = new NamedDataSource("licence");
                    licence[0] = new SensorModelGroup(context, new ServiceSensorModel(context, terminal, wiring.host),
                        new AlarmViewModel(context, wiring.host, terminal), new NoCapabilities(context));
                    licence[0].setPendingValue(new HexDumpAction(context.getName(), target, terminal, licence[0]));
                    files[0] = new FileBrowserModel(context, licence[0]);
                    files[0].registerServiceRequest2("screen", new ServiceListener() {
                        public void handle(ServiceEvent event) {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !(files[0].isModelValid() && files[0].getFileFilter() != null); i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    files[0].setFile(picked);
                }
            });
            assertEquals(1, files[0].getTableModel().getRowCount());
            assertEquals("new.lic", files[0].getDisplayName());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    files[0].reload();
                }
            });
            assertTrue("the licence waits for Send", licence[0].isBusyNow());

            TrackerEvent end = TerminalLoginTest.send(Collections.singletonList(licence[0]), null);
            assertEquals("the Send failed", 5, end == null ? -1 : end.getType());
            assertEquals(LocalizedText.failureHeader.format(new String[0]), end.getValues()[0]);
            assertEquals("the pre-commit poll ended, the certificate was refused", 1, end.getCompleted());
            assertTrue("the licence is still pending", licence[0].isBusyNow());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
            File[] made = dir.listFiles();
            for (int i = 0; i < made.length; i++) {
                made[i].delete();
            }
            dir.delete();
        }
    }

    /**
     * The figures the licensing view reads of a unit (DeviceInfo, as ChannelTableModel reads its
     * capacity's): an active unit gives its value at the index asked for.
     */
    @Test
    public void anActiveUnitGivesItsValueAtTheIndexAsked() {
        syviza.definition.DeviceEntry unit = new syviza.definition.DeviceEntry("Test unit", 9001) {
        };
        DeviceInfoEntry.REGISTRY.register(unit.getKey(), new DeviceInfoEntry("Test unit", 1, wmt.common.framework.LineRate.NONE,
            0, 1, 0L, true, 0L, new long[] { 0L, 2048000L, 34368000L }));
        assertEquals(34368000L, DeviceInfo.getValueOrDefault(unit, 2));
    }

    /** A licence file as ChannelLicense reads it: 170 bytes, the licence's name first, one 16xE1 path at 64QAM. */
    private static File licenceFile(File dir, String name, String licence) throws Exception {
        byte[] bytes = new byte[170];
        System.arraycopy(licence.getBytes("US-ASCII"), 0, bytes, 0, licence.length());
        bytes[32] = 1;
        bytes[33] = 2;
        bytes[34] = 8;
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * The licensed capabilities, which the active licence model waits for but its load path does
     * not read (ComponentFactory8's sensor of them needs the terminal's whole component model).
     */
    private static final class NoCapabilities extends wmt.common.framework.AbstractService implements ComponentModelSet {
        NoCapabilities(DataSource context) {
            super(context);
        }

        public int getTimeZone2() {
            return 0;
        }

        public CompositeKey componentAt(int index) {
            throw new IndexOutOfBoundsException();
        }

        public int calculateCount(Quantity time) {
            return 0;
        }

        public boolean stopRunning() {
            return false;
        }

        public CapacityType isDaylightTime() {
            return null;
        }

        public void refresh() {
        }

        public void onControl(UpdateListener listener, ControlId controlId) {
        }
    }
}
