package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import portal.publishers.OptionalValue;
import portal.publishers.PublishedValue2;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.UnitType;

/**
 * The Diagnostics screens' models against the radio stand-in: the history reset row of the
 * protection table (History Reset, Event Browser) and the unit type of a context that the module
 * lists (System / Controls, History, Performance Monitor, Active Alarms, Parts) read.
 */
public class DiagnosticsTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    /**
     * Builds the screen's sources on the event thread and attaches them, as a shown screen does;
     * then waits for the last to hold a value, and gives them.
     */
    private static PublishedValue2[] attachAndWait(final boolean history) throws Exception {
        final PublishedValue2[] sources = new PublishedValue2[history ? 2 : 1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
                if (history) {
                    sources[0] = ProtectionStreams.buildProtectionSource(scope);
                    sources[1] = ProtectionStreams.createProtectionStream(scope);
                } else {
                    sources[0] = Mapping.of(scope).getTarget();
                }
                for (int i = 0; i < sources.length; i++) {
                    sources[i].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            }
        });
        for (int i = 0; i < 100 && !sources[sources.length - 1].isEditable(); i++) {
            Thread.sleep(200);
        }
        return sources;
    }

    @Test
    public void theHistoryResetRowIsReadFromTheTerminal() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            PublishedValue2[] sources = attachAndWait(true);
            assertEquals(HistoryResetType.historyReset.getDescription(),
                ((TableView)sources[0]).getValue(0, MibDefinitions.protectionDataId));
            assertTrue("the date is read", ((ValueSource2)sources[1]).hasValue());
            assertNull("no reset yet", ((OptionalValue)((ValueSource2)sources[1]).getValue())._x);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aContextsUnitTypeIsAUnit() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            ValueSource2 unit = (ValueSource2)attachAndWait(false)[0];
            assertTrue("a unit type: " + unit.getValue(), unit.getValue() instanceof UnitType);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
