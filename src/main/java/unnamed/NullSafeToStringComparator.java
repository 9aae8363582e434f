/*
 * Orders objects by the natural order of their toString text, placing null before any non-null
 * value and treating two nulls as equal. E.g. null, 10 and 9 sort as null, "10", "9", since text
 * "10" comes before "9".
 */
package unnamed;

import java.util.Comparator;

public final
class NullSafeToStringComparator
  implements Comparator
{

  public NullSafeToStringComparator() {
  }

  public final int compare( Object obj, Object obj1 ) {
    if ( obj == null && obj1 == null ) {
      return 0;
    }
    if ( obj == null ) {
      return -1;
    }
    if ( obj1 == null ) {
      return 1;
    } else {
      final String s1 = obj.toString();
      final String s2 = obj1.toString();
      return s1.compareTo( s2 );
    }
  }

}
