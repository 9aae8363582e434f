/*
 * Evaluates to a filtered copy of the first list of groups, keeping the same number and order of
 * groups. A slot survives unless it appears after the head of some group in the second list, so a
 * slot absent there, or heading a group, is kept.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.Slot;

final class IntersectGroups implements Evaluator2 {
	
	/**
	 * Both lists come from the fields, not from the argument array. Example: second groups [[A,
	 * B]] and first groups [[A, B, C]] give [[A, C]].
	 */
	public final Object evaluate(ValueSource2[] ads) {
		List list = new ArrayList();
		for (Iterator i = ((List) this.firstGroups.getValue()).iterator(); i.hasNext();) {
			List less = (List)i.next();
		
			List list1 = new ArrayList();
			for (Iterator i3 = less.iterator(); i3.hasNext();) {
				Slot e = (Slot)i3.next();
				boolean flag = true;
				// a slot found past the first position of any second group is left out
				for (Iterator j = ((List) this.secondGroups.getValue()).iterator(); j.hasNext();) {
					List value = (List) j.next();
					if (value.indexOf(e) > 0) {
						flag = false;
						break;
					}
				}

				if (flag) {
					list1.add(e);
				}
			}

			list.add(list1);
		}

		return list;
	}


	IntersectGroups(ValueSource2 field, ValueSource2 field1) {
		firstGroups = field;
		secondGroups = field1;
	}	
	
    private ValueSource2 firstGroups;
    private ValueSource2 secondGroups;
}
