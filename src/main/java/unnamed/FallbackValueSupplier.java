/*
 * Evaluator that returns the configured value of a ConfigurableValue2, or a fixed fallback when
 * the value's mode is 0; it never reads the sources argument.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class FallbackValueSupplier implements Evaluator2
{
    private ConfigurableValue2 source;
    private Object fallback;
    
    
    
    FallbackValueSupplier(final ConfigurableValue2 source, final Object fallbackValue)
    {
        this.source = source;
        fallback = fallbackValue;
    }




    public final Object evaluate(final ValueSource2[] sources)
    {
        Object value;
        final Object configured = source.getValue();
        
        // Mode 0 picks the fallback, and any other mode, for example 1, returns the value read
        // above.
        if (source.getMode().intValue() == 0)
        {
            value = fallback;
        }
        else
        {
            value = configured;
        }
        
        return value;
    }
}
