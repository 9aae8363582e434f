/*
 * A converter that multiplies an IntHolder by a fixed factor, built from the double given; forward
 * and transform both multiply by it.
 */
package portal.publishers;

import unnamed.IntHolder;

public final class ScaleFunction2
    implements Converter
{

    public ScaleFunction2(double d)
    {
        factor = new IntHolder(d);
    }

    public final Object forward(Object obj)
    {
        return ((IntHolder)obj).multiply(factor);
    }

    public final Object transform(Object obj)
    {
        return ((IntHolder)obj).multiply(factor);
    }

    private IntHolder factor;
}
