package portal.config.ethernet.ce;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import portal.publishers.MemoryTable;
import portal.publishers.TableProxyHandler;

import unnamed.IntHolder;

import syviza.definition.Tables;

/**
 * The Policing tab's policer map (PolicerFactory): the enabled rows of one policer share the VLAN
 * list of its first row, whatever the other rows hold.
 */
public class PolicerVlanNormalizerTest {

    @Test
    public void theEnabledRowsOfAPolicerTakeItsFirstRowsVlans() {
        MemoryTable rows = new MemoryTable(TableProxyHandler.columnsOf(Tables.CePolicierMapMib.class));
        Tables.CePolicierMapMib mib = (Tables.CePolicierMapMib) TableProxyHandler.proxy(rows, Tables.CePolicierMapMib.class);
        boolean[] enabled = { false, true, true };
        int[] policers = { 1, 2, 2 };
        String[] vlans = { "5", "10", "20" };
        for (int i = 0; i < vlans.length; i++) {
            rows.appendRow();
            mib.enable().set(i, Boolean.valueOf(enabled[i]));
            mib.policerIndex().set(i, new IntHolder(policers[i]));
            mib.vlan().set(i, vlans[i]);
        }
        new PolicerVlanNormalizer(mib).run();
        assertEquals("10", mib.vlan().get(2));
        assertEquals("5", mib.vlan().get(0));
    }
}
