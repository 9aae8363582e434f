/*
 * Turns an alarm byte array into the highest severity among the rules whose flag is set. Each
 * rule's index selects a byte, and only that byte's lowest bit counts. With no flag set, the
 * result is CLEARED.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.Transformer2;
import wmt.common.framework.AlarmDefinition;
import wmt.common.framework.Severity;

final class RuleSelector implements Transformer2
{
    private List rules;

    /**
     * The panel argument is not stored.
     */
    RuleSelector(TxStatusPanel panel, final List r)
    {
        rules = r;
    }

    public Object transform(final Object obj)
    {
        byte[] input = ((ByteArrayKey) obj).getBytes();
        Severity result = Severity.CLEARED;

        for(Iterator i = rules.iterator(); i.hasNext(); )
        {
            AlarmDefinition e = (AlarmDefinition) i.next();

            if((input[e.getIndex()] & 1) != 0 &&
               e.getSeverity().isGreaterThan(result))
            {
                result = e.getSeverity();
            }
        }

        return result;
    }
}
