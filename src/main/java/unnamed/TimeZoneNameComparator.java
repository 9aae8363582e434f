/*
 * Orders TimeZone objects by their default-locale long display names, using the Collator supplied
 * at construction. The collator's locale and strength decide ties and case handling, so zones with
 * the same display name compare as 0.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.TimeZone;

/**
 * Specialized comparator for comparing TimeZones by their display names.
 *
 * @see TimeZone
 */ 
final class TimeZoneNameComparator implements Comparator
{
    TimeZoneNameComparator( final Collator collator ) {
        this.collator = collator;
    }

    /**
     * @param lhs first object to be compared. Must be an instance of TimeZone.
     * @param rhs second object to be compared. Must be an instance of TimeZone.
     * @return a negative integer, zero, or a positive integer as the first 
     *         argument is less than, equal to, or greater than the second.
     */
    public int compare(Object lhs, Object rhs) {
        // Both arguments must be TimeZones, or the casts throw ClassCastException.
        final TimeZone lhsTimeZone = (TimeZone)lhs;
        final TimeZone rhsTimeZone = (TimeZone)rhs;
        final String lhsTimeZoneName = lhsTimeZone.getDisplayName();
        final String rhsTimeZoneName = rhsTimeZone.getDisplayName();
        return collator.compare( lhsTimeZoneName, rhsTimeZoneName );
    }
    
    private Collator collator;
}
