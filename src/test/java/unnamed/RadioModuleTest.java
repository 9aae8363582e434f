package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.ValueSource2;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.NamedDataSource;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ServiceEvent;
import wmt.common.framework.ServiceListener;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.UnitType;
import wmt.common.sensormodels.ClockSourceModel;

/**
 * A terminal's radio against the stand-in (stubs/idu-300-radio.cfg): a slot that reports a radio
 * access card holds it, and its ODU stands beside it in the terminal's modules, as the module lists
 * show them; the radio's modem profile sensor reads the profile and the profiles it may take; the
 * transmit power row of its link settings reads its power, range and step, and an edited power
 * waits for Send.
 */
public class RadioModuleTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    /** Connects, as the program does, and gives the stand-in the IDU with its radio. */
    private static void connectToTheRadio() throws Exception {
        TerminalLoginTest.connect("secret");
        TerminalLoginTest.restoreConfig("stubs/idu-300-radio.cfg");
    }

    @Test
    public void aRadioAccessCardsSlotHoldsItsOdu() throws Exception {
        connectToTheRadio();
        try {
            final Factories[] slots = new Factories[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    slots[0] = Factories.create(new Scope(new AppWiring().host, ContextId.terminal));
                    slots[0].addListener(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !slots[0].isAvailable(); i++) {
                Thread.sleep(200);
            }
            final List[] entries = new List[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    entries[0] = slots[0].buildEntries();
                }
            });
            // The terminal itself, then slot 1's card and its ODU.
            assertEquals(UnitType.RAC, ((ComponentInfo) entries[0].get(1)).getExpectedComponentType());
            assertEquals(ContextId.slot1.findOdu(), ((ComponentInfo) entries[0].get(2)).getContextId());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void theLinkSettingsPowerRowReadsTheRadioAndKeepsAnEditForSend() throws Exception {
        connectToTheRadio();
        try {
            final AppWiring wiring = new AppWiring();
            // The radio's scope and the sources its Tx power spinner is bound to, as
            // LinkPluginConfigView binds them (minimum, maximum, step, value).
            final Scope radio = new Scope(wiring.host, new HierarchyNode(ContextId.slot1));
            final ValueSource2[] row = new ValueSource2[4];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ValueSource2 range = (ValueSource2) CalcBuilders.forModel(radio, null);
                    row[0] = RangeValue.getMin(range);
                    row[1] = RangeValue.getMax(range);
                    row[2] = CalcBuilders.txPowerEditable(radio);
                    row[3] = CalcBuilders.txPower(radio);
                    for (int i = 0; i < row.length; i++) {
                        row[i].attach(new Refreshable3() {
                            public void getSources() {
                            }
                        });
                    }
                }
            });
            for (int i = 0; i < 100 && !(row[0].hasValue() && row[2].hasValue() && row[3].hasValue()); i++) {
                Thread.sleep(200);
            }
            double[] shown = new double[] { -10.0, 30.0, 1.0, 17.0 };
            for (int i = 0; i < row.length; i++) {
                assertEquals(shown[i], ((IntHolder) row[i].getValue()).bigDecimalValue().doubleValue(), 0.0);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    row[3].matches(new IntHolder(new BigDecimal("20.0")));
                }
            });
            assertTrue("the edited power waits for Send", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void theModemProfileSensorReadsTheRadiosProfiles() throws Exception {
        connectToTheRadio();
        try {
            final ClockSourceModel[] sensor = new ClockSourceModel[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ScopeCache terminal = new AppWiring().host;
                    DataSource context = new NamedDataSource("ModemProfileSensor");
                    // The radio's models as its factory (ComponentFactory9) builds them, at slot 1.
                    sensor[0] = new ClockSourceModel(context, terminal, new Locatable() {
                        public Location getLocation() {
                            return PhysicalLocation.FIRST;
                        }
                    }, new ModemProfileCapabilityModel(context, new Scope(terminal, ContextId.terminal)));
                    sensor[0].registerServiceRequest2("test", new ServiceListener() {
                        public void handle(ServiceEvent event) {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !sensor[0].isServiceReady(); i++) {
                Thread.sleep(200);
            }
            assertTrue("the sensor is ready once it has read the radio", sensor[0].isServiceReady());
            assertEquals(LocalizedText.standardRac30.join(new String[0]), sensor[0].getClock().toString());
            assertEquals(3, sensor[0].getClocks().length);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
