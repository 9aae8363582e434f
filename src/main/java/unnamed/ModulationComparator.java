/*
 * Orders modulation types by a fixed rank table built once at class load: each listed type gets
 * its position in the array, from NONE at 0 to ADAPTIVE_2 at 20. Every other value of
 * ModulationType.TYPE is appended after them and reported on standard error, so compare can rank
 * any type that enumeration knows.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import syviza.definition.ModulationType;

final class ModulationComparator
    implements Comparator
{

    private static void assignOrder(ModulationType modulationtype[])
    {
        for(int i = 0; i < modulationtype.length; i++)
            orderIndex.put(modulationtype[i], ValueHolder3.boxInt(i));

        HashSet hashset = new HashSet(ModulationType.TYPE.getValues());
        hashset.removeAll(Arrays.asList(modulationtype));
        ModulationType modulationtype2;
        for(Iterator iterator = hashset.iterator(); iterator.hasNext(); System.err.println((new StringBuffer()).append("Modulation missing from ModulationComparator:").append(modulationtype2.getName()).toString()))
        {
            modulationtype2 = (ModulationType)iterator.next();
            // Unlisted types get the next free rank in HashSet iteration order, e.g. the first
            // gets 21, so their order among themselves is not fixed by this code; the error line
            // prints after each put.
            orderIndex.put(modulationtype2, ValueHolder3.boxInt(orderIndex.size()));
        }

    }

    public final int compare(Object obj, Object obj1)
    {
        ModulationType modulationtype = (ModulationType)obj;
        ModulationType modulationtype1 = (ModulationType)obj1;
        // A type with no rank, such as null, yields a null Integer here and fails with a
        // NullPointerException.
        return ((Integer)orderIndex.get(modulationtype)).compareTo((Integer)orderIndex.get(modulationtype1));
    }

    /**
     * Filled only by the static block and not changed afterwards.
     */
    private static Map orderIndex = new HashMap();

    static 
    {
        assignOrder(new ModulationType[] {
            ModulationType.NONE, ModulationType.CPM_4, ModulationType.FSK_4, ModulationType.FSK_8, ModulationType.FSK_16, ModulationType.QPSK_MAX_GAIN, ModulationType.QPSK, ModulationType.PSK_8, ModulationType.QAM_16_MAX_GAIN, ModulationType.QAM_16, 
            ModulationType.QAM_32_MAX_GAIN, ModulationType.QAM_32, ModulationType.QAM_64_MAX_GAIN, ModulationType.QAM_64, ModulationType.QAM_128_MAX_GAIN, ModulationType.QAM_128, ModulationType.QAM_256_MAX_GAIN, ModulationType.QAM_256, ModulationType.QAM_512, ModulationType.ADAPTIVE, 
            ModulationType.ADAPTIVE_2
        });
    }
}
