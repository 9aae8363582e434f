/*
 * Holds a list of EventConditions and reports whether every one of them is satisfied, stopping at
 * the first that fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ConditionGroup
{

	ConditionGroup()
	{
		conditions = new ArrayList();
	}

	public final boolean allSatisfied()
	{
		// Starts true, so an empty group counts as satisfied.
		boolean flag = true;
		int i = 0;
		do
		{
			if(i >= conditions.size())
				break;
			flag &= ((EventCondition)conditions.get(i)).isSatisfied();
			// stop at the first condition that is not satisfied
			if(!flag)
				break;
			i++;
		} while(true);
		return flag;
	}

	public final void add(EventCondition condition)
	{
		conditions.add(condition);
	}


	private final List conditions;

}
