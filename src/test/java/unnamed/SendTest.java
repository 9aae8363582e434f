package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.config.networking.ColumnsFactory;
import portal.config.networking.DefaultRowFactory;
import portal.config.networking.TrapDestinationsColumns;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.TrackerEvent;

/**
 * Send against the radio stand-in: a value edited through a screen's publisher (the information
 * screen's contact details), then the update batch as AppController.prepareSession builds it (the
 * pre-commit poll, the writes of the publisher registry, the final commit); the terminal then runs
 * the edited value, and a table of the running values (trap destinations) lists a row sent as
 * soon as Send has ended.
 */
public class SendTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void sendWritesAndCommitsTheEditedValue() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final ValueSource2 contact = new Scope(wiring.host, wmt.common.framework.ContextId.terminal)
                .queryFirst(MibDefinitions.sysDetailsInfoContactDetails);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    contact.attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !contact.hasValue(); i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    contact.matches("Roof, mast 2");
                }
            });
            assertTrue("the edit is pending", wiring.serviceManager.hasPending());

            assertEquals("the batch succeeded", 2, send(wiring.serviceManager));

            Transaction active = session.sendAndWait(new Transaction(ObjectDefinitionRegistry.createModelFor(
                MibDefinitions.sysDetailsInfoContactDetails, new DottedValue(), ContextId.ACTIVE)),
                Multiplicity.single(LogLevel.GGET), 30000);
            assertEquals("Roof, mast 2", ((WriteRequest)active.getTarget()).getText());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aSentRowIsReadBackOnceCommitted() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final TrapDestinationsColumns[] table = new TrapDestinationsColumns[1];
            final boolean[] ready = new boolean[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0] = ColumnsFactory.createColumns(new Scope(wiring.host, wmt.common.framework.ContextId.terminal));
                    table[0].attach(new Refreshable3() {
                        public void getSources() {
                            ready[0] = table[0].isEditable();
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !ready[0]; i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0].addRow(new DefaultRowFactory().buildRows(RowMap.getRows(table[0])));
                    table[0].setValue(table[0].getRowCount() - 1, table[0].destinationIpAddress(), ItemType.parse("10.9.9.9"));
                }
            });
            assertEquals("the batch succeeded", 2, send(wiring.serviceManager));
            // The table, read again by Send once the switch made the row a running one, lists it.
            for (int i = 0; i < 100 && !(table[0].isEditable() && table[0].getRowCount() == 1); i++) {
                Thread.sleep(200);
            }
            assertFalse("nothing is pending", wiring.serviceManager.hasPending());
            assertEquals("the running row", 1, table[0].getRowCount());
            assertEquals(ItemType.parse("10.9.9.9"), table[0].getValue(0, table[0].destinationIpAddress()));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * A value that was not edited keeps what it read while Send reads the values again: the
     * terminal's rate, which locating a module reads (with it gone, ObjectBinding.getRate threw
     * and the licences list lost its rows after a Send).
     */
    @Test
    public void aValueNotEditedKeepsItsValueThroughSend() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            Scope scope = new Scope(wiring.host, wmt.common.framework.ContextId.terminal);
            final ValueSource2 contact = scope.queryFirst(MibDefinitions.sysDetailsInfoContactDetails);
            final ValueSource2 rate = scope.queryFirst(MibDefinitions.terminalRate);
            final boolean[] lost = new boolean[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    contact.attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                    rate.attach(new Refreshable3() {
                        public void getSources() {
                            lost[0] |= rate.getValue() == null;
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !(contact.hasValue() && rate.hasValue()); i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    lost[0] = false;
                    contact.matches("Mast 3");
                }
            });
            assertEquals("the batch succeeded", 2, send(wiring.serviceManager));
            assertFalse("the rate kept its value", lost[0]);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * A value the terminal refuses (the text "999.1.1.1" for an address, too long for it): Send
     * ends failed with the program's own message, and the navigation, told the failure as Send's
     * progress tracker tells it (finished, then state -1), has Refresh and Send on again (they
     * stayed off until another screen was picked).
     */
    @Test
    public void aRefusedSendGivesItsMessageAndFreesRefreshAndSend() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final ValueSource2 gateway = new Scope(wiring.host, wmt.common.framework.ContextId.terminal)
                .queryFirst(MibDefinitions.ipConfigDefaultGateway);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    gateway.attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !gateway.hasValue(); i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    gateway.matches("999.1.1.1");
                }
            });
            assertTrue("the edit is pending", wiring.serviceManager.hasPending());
            TrackerEvent end = TerminalLoginTest.send(null, wiring.serviceManager);
            assertEquals("the batch failed", 5, end.getType());
            assertEquals(LocalizedText.wrongLength.format(new String[0]), end.getValues()[0]);

            final java.util.Map shown = new java.util.HashMap();
            NavigationHistory navigation = new NavigationHistory();
            navigation.configure(new ChangeListener3() {
                public void onChange(GuiStateEvent event) {
                    shown.put(event.getItem(), Boolean.valueOf(event.isActive()));
                }
            });
            navigation.setEnabled(true);
            navigation.setCommitState(true, true);
            navigation.update(1, 50);
            navigation.finish();
            navigation.update(-1, 0);
            assertEquals(Boolean.TRUE, shown.get(NamedConstant.REFRESH));
            assertEquals(Boolean.TRUE, shown.get(NamedConstant.COMMIT));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** Runs Send's update batch (the pre-commit poll, the registry's writes, the final commit); its end event's type. */
    static int send(PublisherRegistry registry) throws Exception {
        TrackerEvent end = TerminalLoginTest.send(null, registry);
        return end == null ? -1 : end.getType();
    }
}
