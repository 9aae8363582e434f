/*
 * Orders RowMap rows by their local port column and then by their remote port column, read as
 * Integers and compared by subtraction. For example, local 2 against 2 ties, so remote 5 against 3
 * gives 2.
 */
package unnamed;

import java.util.Comparator;

import portal.publishers.RowMap;

public final class PairComparator implements Comparator {
    public final int compare(final Object o, final Object o2) {
        final int result;
        if ((result = ((Integer) ((RowMap) o)
                .get(AuxPortTable.localPortColumn))
                .intValue()
                - ((Integer) ((RowMap) o2)
                        .get(AuxPortTable.localPortColumn))
                        .intValue()) == 0) {
            return ((Integer) ((RowMap) o)
                    .get(AuxPortTable.remotePortColumn)).intValue()
                    - ((Integer) ((RowMap) o2)
                            .get(AuxPortTable.remotePortColumn))
                            .intValue();
        }
        return result;
    }
}
