/*
 * Combines two IntHolder values into their least common multiple by prime factors. Equal values
 * return that value, and a zero returns the other value. Otherwise each factor of the first
 * cancels one matching factor of the second, and the remaining factors are multiplied; the result
 * is negative when either input is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PrimeFactorMerger implements Handler2
{
    private static List primeFactors(int v)
    {
        ArrayList result = new ArrayList();

        if (v == 0)
            return result;

        // a negative value contributes the factor -1:

        if (v < 0)
        {
            result.add(ValueHolder3.boxInt(-1));
            v = -v;
        }

        while (v != 1)
        {
            // Trial division restarts from 2 after each factor, so factors come out in ascending
            // order: 12 gives 2, 2, 3.
            for (int j = 2; j <= v; j++)
            {
                if (v % j == 0)
                {
                    v /= j;
                    result.add(ValueHolder3.boxInt(j));
                    break; //inner for loop
                }
            }
        }

        return result;
    }

    public final Object combine(wmt.common.framework.PropertyKey context, Object holder1, Object holder2)
    {
        final IntHolder h1 = (IntHolder) holder1;
        final IntHolder h2 = (IntHolder) holder2;
        final int i1 = h1.intValue();
        final int i2 = h2.intValue();

        if (i1 == i2)
            return new IntHolder(i1);

        if (i1 == 0 || i2 == 0)
        {
            // if one value is zero, pass on the other one

            return new IntHolder(i2 == 0 ? (double) i1 : i2);
        }

        // merge both factor lists, counting each factor of the first list once in the second

        final List primes1 = primeFactors(i1);
        final List primes2 = primeFactors(i2);
        // List.remove drops one occurrence per call, so 12 and 18 give [2, 2, 3] and [2, 3, 3],
        // leaving [3], and the product is 2*2*3*3 = 36. A -1 cancels the same way, so two
        // negatives keep one sign.
        final Iterator it = primes1.iterator();
        while (it.hasNext())
        {
            int next = ((Integer) it.next()).intValue();
            primes2.remove(ValueHolder3.boxInt(next));
        }

        primes1.addAll(primes2);
        int product = 1;
        final Iterator ip = primes1.iterator();
        while (ip.hasNext())
        {
            product *= ((Integer) ip.next()).intValue();
        }

        return new IntHolder(product);
    }
}
