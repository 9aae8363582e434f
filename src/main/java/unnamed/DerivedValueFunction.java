/*
 * Evaluates, ignoring its operands, to the plan of the protection info the manager holds for the
 * id of the locator's current context, looked up afresh on each call.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class DerivedValueFunction
    implements Evaluator2
{

    public final Object evaluate(ValueSource2 operands[])
    {
        return source.getProtectionInfo2(locator.getContext().getId()).getPlan();
    }

    DerivedValueFunction(SlotProtectionManager source, Scope locator)
    {
        this.source = source;
        this.locator = locator;
    }

    private SlotProtectionManager source;
    private Scope locator;
}
