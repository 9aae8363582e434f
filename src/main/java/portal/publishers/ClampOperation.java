/*
 * An operation whose forward result is just the current value of its first source. Writing a new
 * value back also moves the two optional bound sources so that they take in that value.
 */
package portal.publishers;

import unnamed.CollectionUtils;
import unnamed.IntHolder;

public final class ClampOperation implements Operation
{

	public ClampOperation(ValueSource2 valuesource2, ValueSource2 valuesource2_1, ValueSource2 valuesource2_2)
    {
      value = valuesource2;
      minBound = valuesource2_1;
      maxBound = valuesource2_2;
    }

    public final PublishedValue2[] getOperands()
    {
      // Null bounds are dropped first, so the array holds one to three operands, in the order
      // value, min bound, max bound.
      return (PublishedValue2[])CollectionUtils.removeNulls(new ValueSource2[] {
          value, minBound, maxBound
      });
    }

    public final void inverse(Object obj)
    {
      IntHolder intholder = (IntHolder)obj;
      // The value is written first; each bound that is not null is then rewritten from its own
      // current value and the new one, via IntHolder.max for the max bound and IntHolder.min for
      // the min bound.
      value.matches(intholder);
      if(maxBound != null)
        maxBound.matches(IntHolder.max((IntHolder)maxBound.getValue(), intholder));
      if(minBound != null)
        minBound.matches(IntHolder.min((IntHolder)minBound.getValue(), intholder));
    }

    public final Object operate()
    {
      return (IntHolder)value.getValue();
    }

    private final ValueSource2 value;
    private final ValueSource2 minBound;
    private final ValueSource2 maxBound;
}
