package unnamed;

import portal.publishers.Transformer2;
import syviza.definition.ValueConstants;

/**
 * Whether a binding holds a value of its own: false for no value or the empty value, which
 * switches a reader over to its fallback.
 */
final class StateCheckFunction2 implements Transformer2
{
    public final Object transform(Object value)
    {
        return Boolean.valueOf(value != null && !value.equals(ValueConstants.empty));
    }
}
