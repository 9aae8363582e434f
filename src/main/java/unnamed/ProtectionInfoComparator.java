package unnamed;

import java.util.Comparator;

/**
 * Orders protection pairings by the context id of the pairing's first member.
 */
final class ProtectionInfoComparator implements Comparator {

    public final int compare(Object first, Object second) {
        return ((ProtectionInfo) first).getFirstKey().compareTo(((ProtectionInfo) second).getFirstKey());
    }
}
