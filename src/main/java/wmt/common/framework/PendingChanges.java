/*
 * Collects the ContextReferences reported as changed, together with the changed and expected
 * flags, across calls to accumulateChanges. reset clears the collection. The set removes
 * duplicates, and the flags are combined with OR, so once set they stay set until reset. getSorted
 * returns the collected references as a new array in natural order.
 */
package wmt.common.framework;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class PendingChanges
    implements ChangeTracker, OperationResult
{

    /**
     * Duplicate references collapse into one entry.
     */
    final Set changes;
    private boolean fresh;
    boolean changed;
    boolean expected;
    private static final boolean $assertionsDisabled = !EntityManager.class.desiredAssertionStatus();

    private PendingChanges(byte byte0)
    {
        changes = new HashSet();
        fresh = true;
    }

    PendingChanges()
    {
        this((byte)0);
    }

    public final void reset()
    {
        if(!$assertionsDisabled && !fresh)
        {
            throw new AssertionError();
        } else
        {
            changes.clear();
            changed = false;
            expected = false;
            return;
        }
    }

    public final ContextReference[] getSorted()
    {
        if(!$assertionsDisabled && !fresh)
        {
            throw new AssertionError();
        } else
        {
            // Arrays.sort uses natural ordering, so every collected reference must be Comparable
            // to the others, as ContextId is; otherwise it throws ClassCastException.
            ContextReference sorted[] = (ContextReference[])changes.toArray(new ContextReference[changes.size()]);
            Arrays.sort(sorted);
            return sorted;
        }
    }

    public final boolean hasChanges()
    {
        return !changes.isEmpty();
    }

    public final boolean isChanged()
    {
        // With assertions enabled, a changed flag without any collected changes fails here.
        if(!$assertionsDisabled && !hasChanges() && changed)
            throw new AssertionError("For there to be expected changes there must be some changes!");
        else
            return changed;
    }

    /**
     * Adds the changed locations and the flags that an EntityManager reports to this record.
     */
    final void accumulateChanges(Set set, boolean changedFlag, boolean expectedFlag)
    {
        addChanges(set, changedFlag, expectedFlag);
    }

    private void addChanges(Set set, boolean changedFlag, boolean expectedFlag)
    {
        changes.addAll(set);
        // With OR, a single true report keeps the flag true; for example, reports of true then
        // false leave changed true.
        changed |= changedFlag;
        expected |= expectedFlag;
    }

}
