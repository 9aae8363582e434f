/*
 * Makes all enabled rows of the policer map that share a policer index carry the same VLAN text. A
 * first pass groups row numbers by index, and a second copies the VLAN of each group's lowest row
 * to its other rows. getSources returns only the policer MIB.
 */
package portal.config.ethernet.ce;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.PublisherRunnable;
import portal.publishers.PublishedValue2;

import unnamed.CollectionUtils;
import unnamed.IntHolder;
import unnamed.ValueHolder3;

import syviza.definition.Tables;

final class PolicerVlanNormalizer implements PublisherRunnable {
	private Tables.CePolicierMapMib policerMib;

	PolicerVlanNormalizer(Tables.CePolicierMapMib policierMib) {
		this.policerMib = policierMib;
	}

	@Override
	public void run() {
		int policerId;
		String vlanSpec;
		// Maps a policer index to a TreeSet of row numbers. The TreeSet keeps the rows ascending,
		// so the first row read later is the lowest.
		Map vlanIndices;
		Map vlanIndices1;
		// Groups the rows by policer index
		vlanIndices = new HashMap();
		for (int row = 0; row < policerMib.getRowCount(); row++) {
			policerId = ((IntHolder) policerMib.policerIndex().get(
					row)).intValue();
			vlanSpec = ((String) policerMib.vlan().get(row)).trim();
			// This reads the enable flag of each row, so only enabled rows are grouped.
			if (((Boolean) policerMib.enable().get(
					row)).booleanValue()
					&& policerId > 0 && vlanSpec.length() > 0) {
				vlanIndices1 = vlanIndices;
				Set indices;
				indices = (Set<Object>) CollectionUtils.putIfAbsent(vlanIndices1
						, ValueHolder3.boxInt(policerId),
						(Set<Object>) new TreeSet<Object>());
				indices.add(ValueHolder3.boxInt(row));
			}
		}
		// Every row of a policer gets the VLAN list of its first row
		for (Iterator iter = vlanIndices.values().iterator(); iter.hasNext();) {
			Set indices1;
			Iterator iter2;
			indices1 = (Set) iter.next();
			iter2 = indices1.iterator();
			// Every group holds at least one row, so this next() cannot run out. For example, rows
			// 3 and 7 holding "10 " and "20" leave row 7 as "10".
			vlanSpec = ((String) policerMib.vlan().get(
					((Integer) iter2.next()).intValue())).trim();
			while (iter2.hasNext()) {
				int index;
				index = ((Integer) iter2.next()).intValue();
				policerMib.vlan().set(index, vlanSpec);
			}
		}
	}

	@Override
	public PublishedValue2[] getSources() {
		return new PublishedValue2[] { policerMib };
	}
}
