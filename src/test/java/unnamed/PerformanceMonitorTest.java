package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.FunctionPublisher;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import syviza.definition.Definitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.LineRate;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.NamedDataSource;
import wmt.common.framework.NamedLocation;
import wmt.common.framework.Refreshable;
import wmt.common.framework.ServiceEvent;
import wmt.common.framework.ServiceListener;
import wmt.common.framework.UnitType;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.sensormodels.UptimeModel;
import wmt.radiodist.sensormodels.ClockSensorModel;

/**
 * Diagnostics > Performance Monitor of the NCM (slot 1 of stubs/idu-300-plugins.cfg) against the
 * stand-in: its tributary performance models, as ComponentFactory4 builds them, find the module's
 * frame among those the terminal monitors, select the tributary whose monitor is on and read its
 * counts; choosing another tributary changes the monitor's rows, which wait for Send.
 */
public class PerformanceMonitorTest {

    // The GEv3's Table tab reads its channels' port index (Slot.getPortIndex), an assertion in
    // the program's own code that the running program, started without -ea, never checks.
    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0], false);

    /**
     * The NCM's tributary monitor (slot 1) as the Performance Monitor builds it (ComponentFactory4),
     * with its counts in counts[0].
     */
    private static TributarySelector[] ncmMonitor(final UptimeModel[] counts) throws Exception {
        final TributarySelector[] monitor = new TributarySelector[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppWiring wiring = new AppWiring();
                Scope scope = new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(1));
                Locatable slot = new Locatable() {
                    public Location getLocation() {
                        return new NamedLocation(ContextId.fromSlot(1).toString());
                    }
                };
                TableView frames = scope.getTable(new ObjectDef[] { Definitions.tributaryTable });
                // the terminal's clock, as ComponentFactory8 polls it
                ClockSensorModel clock = new ClockSensorModel(wiring.host, slot, new NamedDataSource("clock"));
                clock.setRate(500);
                counts[0] = new UptimeModel(new NamedDataSource("sensor"), wiring.host, slot, clock);
                monitor[0] = new TributarySelector(new NamedDataSource("performance"), counts[0],
                    new FallbackValue(new NamedDataSource("frames"), null, new FunctionPublisher(
                        new ListCollector4(frames, LineRate.TYPE, Definitions.tributaryTable), frames), new ArrayList()),
                    new BoundFrame(new NamedDataSource("frame"), scope, null));
                monitor[0].addRowBinder(new ModelRowBinder("TributaryPerformanceDataSource", new AddressedTarget() {
                    public DialogContext getAddress() {
                        return null;
                    }

                    public void addListener(Refreshable listener) {
                    }
                }, slot, monitor[0]));
                monitor[0].registerServiceRequest2("screen", new ServiceListener() {
                    public void handle(ServiceEvent event) {
                    }
                });
            }
        });
        return monitor;
    }

    @Test(timeout = 90000)
    public void theMonitoredTributarysCountsAreRead() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
            final UptimeModel[] counts = new UptimeModel[1];
            final TributarySelector[] monitor = ncmMonitor(counts);
            for (int i = 0; i < 150 && (counts[0].getDrift().getValue() == 0 || !monitor[0].isActive()); i++) {
                Thread.sleep(200);
            }
            assertTrue("the NCM's frame is monitored", monitor[0].isOpen());
            assertEquals("trib 1's monitor is on", 0, monitor[0].getSelectedIndex());
            assertEquals("CRC errored frames", 12, counts[0].getOffset().getValue());
            assertEquals("frame alignment errors", 3, counts[0].getDrift().getValue());
            assertTrue("counted since", counts[0].getUptime().getValue() > 0);
            // choosing trib 2 changes the monitor's rows, which wait for Send
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    monitor[0].setStatus(1);
                }
            });
            assertTrue("the choice is pending", monitor[0].isBusyNow());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test(timeout = 90000)
    public void uncheckingTheMonitorTurnsItOffOnTheTerminal() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
            final TributarySelector[] monitor = ncmMonitor(new UptimeModel[1]);
            for (int i = 0; i < 150 && !monitor[0].isActive(); i++) {
                Thread.sleep(200);
            }
            assertTrue("trib 1's monitor is on", monitor[0].isActive());
            // the Performance Monitor's check box unticked (OptionPanel.choose), then Send: the
            // update batch as AppController.prepareSession builds it for the pending model
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    monitor[0].reset();
                }
            });
            assertTrue("the untick waits for Send", monitor[0].isBusyNow());
            wmt.common.framework.TrackerEvent end = TerminalLoginTest.send(java.util.Collections.singletonList(monitor[0]), null);
            assertEquals("Send succeeded", 2, end == null ? -1 : end.getType());
            assertTrue("trib 1's monitor is off in the running configuration", new HostConnection("127.0.0.1/cfg-active")
                .fetchText().contains("1890 4115 0100010001000101 00000000"));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * Performance Monitor of the GEv3 (slot 1 of stubs/idu-300-cards.cfg): its panel's Start takes
     * the ports' counts, whose rise since then the Channels table shows, read again each second;
     * the stand-in counts the management traffic on port 1. Stop gives Start back; Clear starts them
     * from zero again.
     */
    @Test(timeout = 90000)
    public void theGev3PortCountsRiseFromStartAndClearStartsThemAgain() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-cards.cfg");
            final JPanel[] panel = new JPanel[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    panel[0] = new PerfTabsPanel(new Scope(new AppWiring().host, ContextId.terminal).withFramework(ContextId.fromSlot(1)),
                        UnitType.ETHERNET, new ResourceState(TerminalType.of(ResourceStatus.BASIC, 4), ResourceStatus.SPECIAL)).getPanel();
                    NcmPluginTest.showing(panel[0]);
                }
            });
            final JTable table = (JTable) NcmPluginTest.find(panel[0], ModelAwareTable.class, 0);
            final JButton start = NcmPluginTest.button(panel[0], Messages.primaryActionLabel.join(new String[0]));
            for (int i = 0; i < 100 && !start.isEnabled(); i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    start.doClick();
                }
            });
            long counted = 0;
            for (int i = 0; i < 100 && counted < 20; i++) {
                Thread.sleep(200);
                counted = framesReceivedOnPort1(table);
            }
            assertTrue("port 1's frames received rise from Start", counted >= 20);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    NcmPluginTest.button(panel[0], Messages.secondaryActionLabel.join(new String[0])).doClick();
                }
            });
            assertTrue("Stop gives Start back", start.isEnabled());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    NcmPluginTest.button(panel[0], Messages.tertiaryActionLabel.join(new String[0])).doClick();
                }
            });
            assertTrue("Clear starts them from zero", framesReceivedOnPort1(table) < counted);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** The Channels table's count of frames received (its In Bytes row) of port 1, -1 for none. */
    static long framesReceivedOnPort1(final JTable table) throws Exception {
        final long[] count = { -1 };
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (int row = 0; row < table.getRowCount(); row++) {
                    Object item = table.getValueAt(row, 0);
                    if (item instanceof ValueDescriptor && ((ValueDescriptor) item).getName().equals(Messages.inBytesLabel.join(new String[0]))) {
                        Object value = ((ValueSource2) table.getValueAt(row, 1)).getValue();
                        count[0] = value == null ? -1 : ((IntHolder) value).longValue();
                    }
                }
            }
        });
        return count[0];
    }
}
