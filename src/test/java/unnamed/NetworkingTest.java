package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDefinitions;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.NamedDataSource;
import wmt.common.framework.NamedLocation;
import wmt.common.framework.Refreshable;
import wmt.common.framework.ServiceEvent;
import wmt.common.framework.ServiceListener;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.TrackerEvent;

/**
 * Networking against the radio stand-in: a gateway changed on the screen's model (the DHCP
 * settings, read and written by their task as ComponentFactory8 builds them) is a pending change,
 * and Send (the update batch as AppController.prepareSession builds it) writes and commits it; a
 * wrong mask typed in the interface table stays in the cell's edit; an interface's RIP mode is read
 * from its row of the terminal's address table (the IP address model, as ComponentFactory8 builds
 * it), and a mode picked for it waits there for Send.
 */
public class NetworkingTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void aRefusedMaskStaysInTheCellsEdit() throws Exception {
        final boolean[] stopped = new boolean[2];
        final Object[] taken = new Object[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PasswordCellEditor editor = new PasswordCellEditor(ValueMatcher.ANY);
                editor.getTableCellEditorComponent(new javax.swing.JTable(), ItemType.NONE, true, 0, 0);
                editor.passwordField.setText("999.1");
                stopped[0] = editor.stopCellEditing();
                editor.passwordField.setText("255.255.0.0");
                stopped[1] = editor.stopCellEditing();
                taken[0] = editor.getCellEditorValue();
            }
        });
        assertFalse("a wrong mask is not taken", stopped[0]);
        assertTrue("a mask is", stopped[1]);
        assertEquals(ItemType.parse("255.255.0.0"), taken[0]);
    }

    /** The interface table's Enabled cell, ticked, has the checked tooltip. */
    @Test
    public void aTickedEnabledCellHasTheCheckedTooltip() throws Exception {
        final String[] tip = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // as ColumnConfigurer renders the column that AddressTableModel adds
                BooleanCellRenderer renderer = new BooleanCellRenderer(new CheckTooltipRenderer(
                    Messages.checkedLabel.format(new String[0]), Messages.uncheckedLabel.format(new String[0])));
                javax.swing.JTable table = new javax.swing.JTable(new Object[][] {{Boolean.TRUE}}, new Object[] {"Enabled"});
                tip[0] = ((javax.swing.JComponent) renderer.getTableCellRendererComponent(table, Boolean.TRUE, false, false, 0, 0)).getToolTipText();
                // and as the plain boolean columns render theirs
                tip[1] = ((javax.swing.JComponent) new BooleanCellRenderer().getTableCellRendererComponent(table, Boolean.TRUE, false, false, 0, 0)).getToolTipText();
            }
        });
        assertTrue(tip[0], tip[0].startsWith(Messages.checkedLabel.format(new String[0])));
        assertTrue(tip[1], tip[1].startsWith(Messages.checkedTooltip.join(new String[0])));
    }

    @Test
    public void aChangedGatewayIsPendingAndSendWritesIt() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            // The terminal's gateway, which the screen's model reads.
            OctetStringValue held = new OctetStringValue(ContextId.ACTIVE, ObjectDefinitions.GATEWAY, new DottedValue());
            held.setValue(ItemType.parse("10.0.0.9").toBytes());
            session.sendAndWait(new Transaction(held), Multiplicity.single(LogLevel.GSET), 30000);
            final AddressedTarget terminal = new AddressedTarget() {
                public DialogContext getAddress() {
                    return ConnectionManager.getInstance().getCurrentPoint();
                }

                public void addListener(Refreshable listener) {
                }
            };
            final Locatable location = new Locatable() {
                public Location getLocation() {
                    return new NamedLocation(wmt.common.framework.ContextId.terminal.toString());
                }
            };
            final NetworkConfigModel[] model = new NetworkConfigModel[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ProbeView addressing = new ProbeView(new NamedDataSource("addressing"), null) {
                        public SortableRecord[] getCells() {
                            return new SortableRecord[0];
                        }

                        public SortableRecord getCell(InterfaceType type) {
                            return null;
                        }
                    };
                    model[0] = new NetworkConfigModel(new NamedDataSource("dhcp"), addressing);
                    model[0].setHandler(new RecordBinding("dhcp", terminal, location, model[0].getSettings()));
                    model[0].registerServiceRequest2(this, new ServiceListener() {
                        public void handle(ServiceEvent event) {
                        }
                    });
                }
            });
            final NetworkConfigModel dhcp = model[0];
            for (int i = 0; i < 100 && !"10.0.0.9".equals(dhcp.getGateway().toString()); i++) {
                Thread.sleep(200);
            }
            assertEquals("the terminal's gateway", "10.0.0.9", dhcp.getGateway().toString());
            assertFalse("a value read is no pending change", dhcp.isBusyNow());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    dhcp.setBroadcast(ItemType.parse("10.0.0.254"));
                    dhcp.setGateway(ItemType.parse("10.0.0.1"));
                }
            });
            assertTrue("the changed settings are pending", dhcp.isBusyNow());

            TrackerEvent end = TerminalLoginTest.send(Collections.singletonList(dhcp), null);
            assertEquals("the batch succeeded", 2, end == null ? -1 : end.getType());
            assertFalse("nothing is pending once written", dhcp.isBusyNow());
            Transaction active = session.sendAndWait(new Transaction(ObjectDefinitionRegistry.createModelFor(
                ObjectDefinitions.GATEWAY, new DottedValue(), ContextId.ACTIVE)), Multiplicity.single(LogLevel.GGET), 30000);
            assertEquals("10.0.0.1", new ItemType(((OctetStringValue) active.getTarget()).getBytes2()).toString());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test(timeout = 60000)
    public void anInterfacesRipModeIsReadAndAPickedOneWaitsForSend() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            // the first interface runs RIPv1 (IP_CONFIG_AUTOROUTING_RIP_ENABLE 1 at its row)
            StringBuffer config = new StringBuffer("# cfg-active radio-stand-in 1.0.0\n");
            for (int context = 17; context <= 33; context += 16) {
                config.append("1445 " + context + " 0100010001000101 00000001\n");
            }
            TerminalLoginTest.restoreConfig(config.toString().getBytes(StandardCharsets.US_ASCII));
            final AppWiring wiring = new AppWiring();
            final InterfaceAddressingModel[] model = new InterfaceAddressingModel[1];
            final Table[] rows = new Table[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(wiring.host, wmt.common.framework.ContextId.terminal);
                    model[0] = new InterfaceAddressingModel(new NamedDataSource("addressing"), new FirstInterface(), scope);
                    model[0].registerServiceRequest2("screen", new ServiceListener() {
                        public void handle(ServiceEvent event) {
                        }
                    });
                    rows[0] = scope.queryList(new syviza.definition.ObjectDef[] { MibDefinitions.ipConfigAutoroutingRipEnable });
                }
            });
            for (int i = 0; i < 100 && !model[0].isModelValid(); i++) {
                Thread.sleep(200);
            }
            final SortableRecord channel = model[0].getCell(InterfaceType.ROW_1);
            assertEquals(RipMode.RIP_V1, model[0].getSelectionOf(channel));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    model[0].setItemSelection(channel, RipMode.RIP_V2);
                }
            });
            assertEquals(RipMode.RIP_V2, rows[0].getValue(0, MibDefinitions.ipConfigAutoroutingRipEnable));
            assertTrue("the mode waits for Send", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** The terminal's first interface, as the interface model lists it. */
    static final class FirstInterface extends ServiceBase implements ValueProvider {
        private final SortableRecord channel = new ConfigurableValue(InterfaceType.ROW_1, "Channel 1", new PassThroughTransform());

        FirstInterface() {
            super(new NamedDataSource("interfaces"));
        }

        public SortableRecord[] getCells() {
            return new SortableRecord[] { channel };
        }

        public SortableRecord getCell(InterfaceType type) {
            return type == InterfaceType.ROW_1 ? channel : null;
        }
    }
}
