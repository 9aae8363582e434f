/*
 * Returns the largest of the source values by their natural order.
 */
package portal.publishers;

public final class MaxOperator
    implements Evaluator2
{

    public MaxOperator()
    {
    }

    public final Object evaluate(ValueSource2 avaluesource2[])
    {
        Comparable comparable;
        // At least one source is required; with assertions enabled an empty array raises
        // AssertionError, otherwise it fails on reading index 0.
        if(!assertionsDisabled && avaluesource2.length <= 0)
            throw new AssertionError();
        comparable = (Comparable)avaluesource2[0].getValue();
        for(int i = 1; i < avaluesource2.length; i++)
        {
            Comparable comparable1 = (Comparable)avaluesource2[i].getValue();
            // Only a strictly larger value replaces the current one, so ties keep the earlier
            // source: values 3, 7, 7 return the 7 from index 1.
            if(comparable.compareTo(comparable1) < 0)
                comparable = comparable1;
        }

        return comparable;
    }

    private static boolean assertionsDisabled;
    @SuppressWarnings("rawtypes")
	private static final Class componentClass;
    
    static {
        // componentClass is MaxOperator itself, so the flag follows this class's assertion status.
        componentClass = (new MaxOperator[0]).getClass().getComponentType();
        assertionsDisabled = !componentClass.desiredAssertionStatus();
    }
}
