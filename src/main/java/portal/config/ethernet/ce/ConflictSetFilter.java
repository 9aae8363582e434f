/*
 * Filters a published list of slot sets. evaluate drops single-slot sets whose non-channel slot is
 * not in NORMAL mode according to the modes map. pruneSets then joins each protected slot with its
 * partner and keeps only those multi-slot sets that mix unprotected slots or differing protection
 * codes. The result is a new list, and the source list is left as it is.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import unnamed.Slot;
import unnamed.ValueHolder3;
import syviza.definition.EthernetPortUse;

final class ConflictSetFilter implements Evaluator2
	{
	private ValueSource2 sets;
	private ValueSource2 modes;

	ConflictSetFilter(PortConfigPanel panel, ValueSource2 sets, ValueSource2 modes)
		{
		this.sets = sets;
		this.modes = modes;
		}

	/**
	 * Unprotected singletons pass through as they are. A protected one becomes a two-slot set only
	 * when its partner's singleton is also a candidate. records holds partners already paired, so
	 * the partner's own singleton is skipped later and the pair is emitted once.
	 */
	private List pruneSets(List candidates)
		{
		ArrayList result = new ArrayList();
		Set records = new HashSet();
		Iterator it = candidates.iterator();
		while (it.hasNext())
			{
			SortedSet set = (SortedSet)it.next();
			if (1 == set.size())
				{
				Slot slot = (Slot)set.first();
				if (records.contains(slot)) 
					{
					continue;
					}
				if (slot.isProtected())
					{
					// a protected slot is only kept together with its partner slot
					TreeSet pair = new TreeSet();
					// The partner's code swaps 1 and 2: (1 % 2) + 1 = 2 and (2 % 2) + 1 = 1.
					pair.add(slot.withProtection((slot.getProtectionCode() % 2) + 1));
					if (candidates.contains(pair))
						{
						records.add(pair.first());
						pair.add(slot);
						result.add(pair);
						}
					} 
				else
					{
					result.add(set);
					}
				}
			else if (needsRepair(set))
				{
				result.add(set);
				}
			}
		return result;
		}

	/**
	 * Returns false for an empty set, or when every slot is protected with one shared code, so
	 * pruneSets drops such sets.
	 */
	private static boolean needsRepair(SortedSet type)
		{
		Set protectionCodes = new HashSet();
		Iterator iter = type.iterator();
		while (iter.hasNext())
			{
			Slot slot = (Slot)iter.next();
			if (!slot.isProtected())
				{
				return true;
				}
			protectionCodes.add(ValueHolder3.boxInt(slot.getProtectionCode()));
			}
		if (protectionCodes.size() > 1) return true;
		return false;
		}

	public final Object evaluate(ValueSource2[] dds)
		{
		ArrayList candidates = new ArrayList();
		Iterator records = ((List)sets.getValue()).iterator();
		while (records.hasNext())
			{
			SortedSet set = (SortedSet)records.next();
			boolean show = true;
			if (set.size() == 1)
				{
				Slot slot = (Slot)set.first();
				if (!slot.isChannel())
					{
					EthernetPortUse mode = (EthernetPortUse)((Map)modes.getValue()).get(slot);
					show = EthernetPortUse.NORMAL.equals(mode);
					}
				}
			if (show)
				{
				candidates.add(set);
				}
			}
		return pruneSets(candidates);
		}
	}
