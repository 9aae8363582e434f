/*
 * Orders Integers from largest to smallest by swapping the operands; the dialog argument is not
 * kept.
 */
package unnamed;

import java.util.Comparator;

final class ReverseIntegerComparator2
    implements Comparator
{

    public final int compare(Object obj, Object obj1)
    {
        Integer integer = (Integer)obj;
        Integer integer1 = (Integer)obj1;
        return integer1.compareTo(integer);
    }
    ReverseIntegerComparator2(ItemPickerDialog itempickerdialog)
    {
    }
}
