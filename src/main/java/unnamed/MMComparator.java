/*
 * Orders ProtectionInfo values so that one containing the other's first key sorts after it.
 * Otherwise first keys compare in reverse, putting larger keys first.
 */
package unnamed;

import java.util.Comparator;

final class MMComparator implements Comparator {

    private static boolean covers(ProtectionInfo pairA, ProtectionInfo pairB) {
        return pairA.contains(pairB.getFirstKey());

    }

    MMComparator() {
    }

    public final int compare(Object a, Object b) {
        final ProtectionInfo pa = (ProtectionInfo) a;
        final ProtectionInfo pb = (ProtectionInfo) b;

        if(covers(pa, pb)) {
            return 1;

        }

        if(covers(pb, pa)) {
            return -1;

        }

        return -pa.getFirstKey().compareTo(pb.getFirstKey());

    }
}
