package portal.diagnostics.ethernet;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.PredicateValue;
import portal.publishers.RadioPublishedScalar;
import portal.publishers.TableView;
import syviza.definition.MibDefinitions;
import unnamed.AppWiring;
import unnamed.ByteArrayKey;
import unnamed.ComponentId;
import unnamed.EthernetPortInfo;
import unnamed.IntHolder;
import unnamed.Refreshable3;
import unnamed.Scope;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The GEv3's MAC address table (System / Controls, GEv3 1) against the stand-in holding
 * stubs/idu-300-cards.cfg: the address table, queried as EthernetPanel2 queries it in the card's
 * context, holds the card's entries; its load button's snapshot (ADDRESS_TABLE_SIZE written 1)
 * is taken by the terminal, and the size it reads again is the entries' count.
 */
public class MacAddressTableTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "stubs/idu-300-cards.cfg", "--name", "IDU 300"});

    /** A field's maximum length, as the MAC field sets its own, cuts longer text to it. */
    @Test
    public void aFieldsMaximumLengthCutsItsText() throws Exception {
        final String[] text = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                unnamed.DigitsTextField field = new unnamed.IpListField();
                field.setText("1, 5-7, 10");
                field.setMaxLength(4);
                text[0] = field.getText();
            }
        });
        assertEquals("1, 5", text[0]);
    }

    @Test(timeout = 60000)
    public void theCardsAddressesAreListedAndASnapshotIsTaken() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final Object[] sources = new Object[3];
            final Refreshable3 listener = new Refreshable3() {
                public void getSources() {
                }
            };
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope card = new Scope(new AppWiring().host, ContextId.slot1);
                    sources[0] = card.queryIndexed(500, MibDefinitions.ADDRESS_TABLE);
                    sources[1] = card.queryLimit(MibDefinitions.ADDRESS_TABLE_SIZE, 500);
                    sources[2] = card.queryBag(MibDefinitions.ADDRESS_TABLE_SIZE);
                    ((TableView) sources[0]).attach(listener);
                    ((RadioPublishedScalar) sources[1]).attach(listener);
                    ((PredicateValue) sources[2]).attach(listener);
                }
            });
            final TableView table = (TableView) sources[0];
            for (int i = 0; i < 100 && table.getRowCount() < 1; i++) {
                Thread.sleep(200);
            }
            EthernetPortInfo[] entries = new AddressTableParser(
                ((ByteArrayKey) table.getValue(0, MibDefinitions.ADDRESS_TABLE)).getBytes(), ComponentId.DAC_GE).getEntries();
            assertEquals(3, entries.length);
            assertEquals(10, entries[2].getDeviceId());

            final RadioPublishedScalar size = (RadioPublishedScalar) sources[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ((PredicateValue) sources[2]).matches(new IntHolder(1));
                    size.reset();
                }
            });
            for (int i = 0; i < 100 && !(size.hasValue() && ((IntHolder) size.getValue()).intValue() == 3); i++) {
                Thread.sleep(200);
            }
            assertEquals(3, ((IntHolder) size.getValue()).intValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
