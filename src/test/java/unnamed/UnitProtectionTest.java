package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.ValueSource2;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;
import syviza.definition.Definitions;

/**
 * Unit Protection against the stand-in: the terminal's protection row pairs slot 1 and slot 2 on
 * prot0 (stubs/idu-300-prot.cfg), and the source the Unit Protection panel lists its units from
 * gives those two slots; each unit's row reads its name and primary value through the panel's
 * protection scope.
 */
public class UnitProtectionTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void theProtectionListsItsPairedUnits() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-prot.cfg");
            final ValueSource2[] units = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    units[0] = SlotProtectionManager.createRootSource(new Scope(new AppWiring().host, ContextId.prot0));
                    units[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !units[0].hasValue(); i++) {
                Thread.sleep(200);
            }
            assertEquals(Arrays.asList(new ContextId[] { ContextId.slot1, ContextId.slot2 }), units[0].getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** ItemListPanel's labels: before a unit's own context was read as it is, they stayed "...". */
    @Test
    public void aUnitsRowReadsItsNameAndValue() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final ValueSource2[] row = new ValueSource2[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope unit = new Scope(new AppWiring().host, ContextId.prot0).withWrapper().withFramework(ContextId.slot2);
                    row[0] = Mapping.forScope(unit).getName();
                    row[1] = unit.queryRaw(Definitions.PRIMARY_VALUE);
                    for (int i = 0; i < row.length; i++) {
                        row[i].attach(new Refreshable3() {
                            public void getSources() {
                            }
                        });
                    }
                }
            });
            for (int i = 0; i < 100 && !(row[0].hasValue() && row[1].hasValue()); i++) {
                Thread.sleep(200);
            }
            assertTrue("the unit's name", row[0].hasValue());
            assertTrue("the unit's primary value", row[1].hasValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
