/*
 * Evaluates, ignoring its operands, to the protection info the manager finds by child for the
 * locator's current context id, fetched anew on each call.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class LookupFunction2
    implements Evaluator2
{

    public final Object evaluate(ValueSource2 operands[])
    {
        return source.getProtectionInfoByChild2(locator.getContext().getId());
    }

    LookupFunction2(SlotProtectionManager source, Scope locator)
    {
        this.source = source;
        this.locator = locator;
    }

    private SlotProtectionManager source;
    private Scope locator;
}
