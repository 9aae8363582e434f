/*
 * Removes protected ports from each group in portGroupSource and returns the set of groups that
 * still have members. Protected ports are the slots whose isProtectedPort column is true in the
 * port key table.
 */
package portal.config.ethernet.ce;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.Slot;

final class UnprotectedGroupBuilder implements Evaluator2 {
	private CePortAndChannelTable.PortKeyTable portKeyTable;
	private ValueSource2 portGroupSource;

	UnprotectedGroupBuilder(EthernetPortPanel2 master,
			CePortAndChannelTable.PortKeyTable portKeyTable, ValueSource2 portGroupSource) {
		this.portKeyTable = portKeyTable;
		this.portGroupSource = portGroupSource;
	}

	@Override
	public Object evaluate(ValueSource2[] sources) {
		UnprotectedGroupBuilder builder;
		Set protectedPorts;
		Set portSet;
		List rawList;
		HashSet temp;
		Slot slot;
		builder = this;
		protectedPorts = new HashSet();
		portSet = new HashSet();
		for (int row = 0; row < builder.portKeyTable.getRowCount(); row++) {
			slot = (Slot) builder.portKeyTable.port().get(
					row);
			if (((Boolean) builder.portKeyTable.isProtectedPort().get(
					row)).booleanValue()) {
				protectedPorts.add(slot);
			}
		}
		for (Iterator iter = ((List) builder.portGroupSource.getValue())
				.iterator(); iter.hasNext();) {
			rawList = (List) iter.next();
			// Each group is copied into a new HashSet, so the source lists stay unchanged. For
			// example, group {A, B} with A protected becomes {B}, and a group of {A} alone is
			// dropped.
			temp = new HashSet(rawList);
			temp.removeAll(protectedPorts);
			if (!temp.isEmpty()) {
				// The result is a set of sets, so two groups left with equal members become a
				// single entry.
				portSet.add(temp);
			}
		}
		return portSet;
	}
}
