package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;

/**
 * Circuits against the radio stand-in: the connectables its circuit panel offers
 * (ConnectableSet.createScalar, as CircuitPanel binds them) come from the terminal's circuit
 * table once it is read.
 */
public class CircuitsTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test
    public void theCircuitPanelsConnectablesComeFromTheCircuitTable() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            // A terminal of four slots, as the walk's IDU (the stand-in starts with none).
            for (ContextId context : new ContextId[] { ContextId.ACTIVE, ContextId.PASSIVE }) {
                IntegerValue slots = new IntegerValue(context, MibDefinitions.terminalRate, new DottedValue());
                slots.setInt(4);
                session.sendAndWait(new Transaction(slots), Multiplicity.single(LogLevel.GSET), 30000);
            }
            final ValueSource2[] connectables = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
                    connectables[0] = ConnectableSet.createScalar(scope, Collections.EMPTY_LIST, true);
                    connectables[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !connectables[0].hasValue(); i++) {
                Thread.sleep(200);
            }
            assertTrue("the connectables of the circuits", connectables[0].getValue() instanceof ConnectableSet);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * The circuit screen's link-state watch (DualSettingsPanel, through
     * LinkConfigPanel.buildStatePublisher) on a terminal with no manager link: a flag, false (it
     * was the number 0, and on the IDU in the special mode the screen stayed blank).
     */
    @Test
    public void theLinkStateOfTheCircuitScreenIsAFlag() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final ValueSource2[] state = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope unit = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
                    state[0] = wmt.common.gui.views.LinkConfigPanel.buildStatePublisher(unit.forContext(PortPublisher.LINKS_KEY));
                    state[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !state[0].hasValue(); i++) {
                Thread.sleep(200);
            }
            assertEquals(Boolean.FALSE, state[0].getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
