package portal.config.ethernet.ce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.MemoryTable;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.BoundWidget;

import unnamed.AppWiring;
import unnamed.ComponentId;
import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.PreferencesStore;
import unnamed.Scope;
import unnamed.ValidityFilter;

import wmt.common.app.AppPreferences;
import wmt.common.framework.ContextId;

import syviza.definition.MibObjects;

/**
 * The GEv3's QoS tab (System / Controls and Plug-ins, GEv3 1): the rows a map's editor row binds
 * (ConfigRow.refresh, as CePortConfigPanel calls it) are the table a map is checked against and
 * written to, as its selector does with each named map (a MutableTable; the plain view it bound
 * threw ClassCastException at IntegerMapping.applies each time the tab was shown).
 */
public class QosMapTest {

    @Test
    public void aMapIsCheckedAgainstTheRowsItsEditorBinds() throws Exception {
        final Table[] bound = new Table[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                BoundWidget rows = new BoundWidget() {
                    public void bind(Table table, ValueSource2 operand) {
                        bound[0] = table;
                    }

                    public JComponent getComponent() {
                        return new JPanel();
                    }
                };
                ConfigRow row = new ConfigRow(QosMapMode.TAG_MAP, new Gev3PortSelector(IntegerMapping.CUSTOM, LocalizedText.vlanTag8021p, 'v',
                    new HashMap(), new PreferencesStore(AppPreferences.getPriorityNode("tag"), QosMapMode.TAG_MAP), QosMapMode.TAG_MAP, rows), rows);
                row.refresh(new Scope(new AppWiring().host, ContextId.slot1), ValidityFilter.createTrue(""), ConstantValue.TRUE);
            }
        });
        assertFalse("no rows held: not the default map", ((IntegerMapping) QosMapMode.TAG_MAP.forSpeed(ComponentId.IDU_GEv3)).applies((Object) bound[0]));
    }

    /** A map saved while a row is still being entered (its queue unset) holds the complete rows. */
    @Test
    public void aMapMadeFromTheRowsLeavesOutARowStillBeingEntered() {
        MemoryTable rows = new MemoryTable(new Column[] { MibObjects.qosTagMapPriority, MibObjects.qosTagMapQueue });
        rows.addRow(new RowMap(MibObjects.qosTagMapPriority, new IntHolder(0)).set(MibObjects.qosTagMapQueue, new IntHolder(3)));
        rows.addRow(new RowMap(MibObjects.qosTagMapPriority, new IntHolder(1)));
        assertEquals("(0&rarr;3)", ((IntegerMapping) QosMapMode.TAG_MAP.create(rows)).toDisplayString());
    }
}
