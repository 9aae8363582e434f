package portal.config.ethernet.ce;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;

import unnamed.ConnectorType;
import unnamed.Slot;

import syviza.definition.EthernetPortUse;

/**
 * The Ethernet screen's LSP tab offers a protected port only together with its partner, and a
 * port in another use than the normal one not at all.
 */
public class ConflictSetFilterTest {

    private static TreeSet set(Slot[] slots) {
        return new TreeSet(Arrays.asList(slots));
    }

    @Test
    public void aProtectedPortIsOfferedWithItsPartner() {
        Slot primary = Slot.obtain(ConnectorType.port, 1, 0, 1);
        Slot secondary = primary.withProtection(2);
        Slot single = Slot.obtain(ConnectorType.port, 2, 1, 0);
        Slot cascaded = Slot.obtain(ConnectorType.port, 3, 2, 0);
        Map modes = new HashMap();
        modes.put(primary, EthernetPortUse.NORMAL);
        modes.put(secondary, EthernetPortUse.NORMAL);
        modes.put(single, EthernetPortUse.NORMAL);
        modes.put(cascaded, EthernetPortUse.CASCADE);
        ValueSource2 sets = ConstantValue.ofList(Arrays.asList(new Object[] {
            set(new Slot[] { primary }), set(new Slot[] { secondary }), set(new Slot[] { single }), set(new Slot[] { cascaded }) }));
        List offered = (List) new ConflictSetFilter(null, sets, ConstantValue.of(modes)).evaluate(new ValueSource2[0]);
        assertEquals(Arrays.asList(new Object[] { set(new Slot[] { primary, secondary }), set(new Slot[] { single }) }), offered);
    }
}
