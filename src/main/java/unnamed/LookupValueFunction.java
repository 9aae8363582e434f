/*
 * Evaluates, ignoring its operands, to the plan of the protection info the manager finds by child
 * for the locator's current context id, looked up afresh on each call.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class LookupValueFunction
    implements Evaluator2
{

    public final Object evaluate(ValueSource2 operands[])
    {
        return source.getProtectionInfoByChild2(locator.getContext().getId()).getPlan();
    }

    LookupValueFunction(SlotProtectionManager source, Scope locator)
    {
        this.source = source;
        this.locator = locator;
    }

    private SlotProtectionManager source;
    private Scope locator;
}
