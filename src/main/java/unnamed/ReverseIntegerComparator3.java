/*
 * Orders Integers from largest to smallest, so 5 sorts before 3; the registry argument is not
 * kept.
 */
package unnamed;

import java.util.Comparator;

final class ReverseIntegerComparator3 implements Comparator
{
    // Constructors

    ReverseIntegerComparator3(ObjectDefinitionRegistry registry)
    {
    // Nothing to do...
    }

    // Methods

    public int compare(Object first, Object second)
    {
        Integer firstInteger = (Integer) first;
        Integer secondInteger = (Integer) second;

        return secondInteger.compareTo( firstInteger );
    }
}
