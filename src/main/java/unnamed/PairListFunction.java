/*
 * Evaluates to a new list holding the second and third keys of the protection info for the
 * locator's framework, or to an empty list when that info is not enabled; operands are not read.
 */
package unnamed;

import java.util.ArrayList;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class PairListFunction
    implements Evaluator2
{

    public final Object evaluate(ValueSource2 operands[])
    {
        ArrayList retval = new ArrayList();
        ProtectionInfo info = source.getProtectionInfo2(locator.getFramework());
        if(info.isEnabled())
        {
            retval.add(info.getSecondKey());
            retval.add(info.getThirdKey());
        }
        return retval;
    }

    PairListFunction(SlotProtectionManager source, Scope locator)
    {
        this.source = source;
        this.locator = locator;
    }

    private SlotProtectionManager source;
    private Scope locator;
}
