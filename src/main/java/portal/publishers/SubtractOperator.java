/*
 * Starts from the first source's value and subtracts each later value in turn, skipping null
 * values.
 */
package portal.publishers;

import unnamed.IntHolder;

public final class SubtractOperator implements Evaluator2
{
  public static ValueSource2 subtract(ValueSource2 a, ValueSource2 b)
  {
    return new FunctionPublisher(new SubtractOperator(), a, b);
  }

  public final Object evaluate(ValueSource2[] dds)
  {
    // The first value must be non-null; e.g. values 10, null and 3 give 10 - 3 = 7.
    assert dds.length > 0;

    IntHolder value = (IntHolder) dds[0].getValue();

    for (int i = 1; i < dds.length; i++)
    {
      ValueSource2 dd = dds[i];
      IntHolder b = (IntHolder) dd.getValue();

      if (b != null)
      {
        value = value.subtract(b);
      }
    }

    return (value);
  }
}
