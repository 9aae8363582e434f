/*
 * Splits channel slots into three lists, returned inside one list in a fixed order: protected,
 * unprotected, unpaired. The slots with channel index 4 and 5 from the port key table head the
 * first two lists. Each slot from portGroupSource then goes to the first list if
 * protectedPortsSource's set contains it, and to the second list otherwise. Non-channel rows are
 * skipped.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.Slot;

final class PortGroupBuilder implements Evaluator2 {
	private CePortAndChannelTable.PortKeyTable portKeyTable;
	private ValueSource2 portGroupSource;
	private ValueSource2 protectedPortsSource;

	PortGroupBuilder(EthernetPortPanel2 master,
			CePortAndChannelTable.PortKeyTable portKeyTable, ValueSource2 portGroupSource,
			ValueSource2 protectedPortsSource) {
		this.portKeyTable = portKeyTable;
		this.portGroupSource = portGroupSource;
		this.protectedPortsSource = protectedPortsSource;
	}

	@Override
	public Object evaluate(ValueSource2[] sources) {
		PortGroupBuilder builder;
		List protectedList;
		List unprotectedList;
		List unpairedList;
		List groupList;
		Slot protectedPort;
		Slot unprotectedPort;
		Slot channel;
		builder = this;
		protectedList = new ArrayList();
		unprotectedList = new ArrayList();
		unpairedList = new ArrayList();
		groupList = new ArrayList();
		unprotectedPort = null;
		protectedPort = null;
		groupList.add(protectedList);
		groupList.add(unprotectedList);
		groupList.add(unpairedList);
		// If several rows have channel index 4 or 5, the last such row wins, because each match
		// overwrites the variable.
		for (int row = 0; row < builder.portKeyTable.getRowCount(); row++) {
			channel = (Slot) builder.portKeyTable.port().get(
					row);
			if (channel.isChannel()) {
				if (channel.getChannelIndex() == 4) {
					protectedPort = channel;
				} else if (channel.getChannelIndex() == 5) {
					unprotectedPort = channel;
				} else {
					unpairedList.add(channel);
				}
			}
		}
		// Without both an index-4 and an index-5 channel the result is null rather than empty
		// lists, so callers must handle null.
		if (protectedPort == null || unprotectedPort == null) {
			return null;
		}
		// The lists are crossed: the index-5 slot heads the protected list and the index-4 slot
		// heads the unprotected list.
		protectedList.add(unprotectedPort);
		unprotectedList.add(protectedPort);
		for (Iterator iter = ((List) builder.portGroupSource.getValue())
				.iterator(); iter.hasNext();) {
			channel = (Slot) iter.next();
			// The protected set is fetched again from its source for each slot.
			if (((Set) builder.protectedPortsSource.getValue()).contains(channel)) {
				protectedList.add(channel);
			} else {
				unprotectedList.add(channel);
			}
		}
		return groupList;
	}
}
