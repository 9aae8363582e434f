/*
 * Exposes the port table's group column as a list of groups of port keys, and writes such a list
 * back. operate collects the keys of rows with a non-zero group number into one list per number.
 * It sorts the lists with ListComparator and drops the numbers themselves. inverse renumbers the
 * rows from list positions. getOperands names the port table as the only source.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.RefreshAction4;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.CollectionUtils;
import unnamed.IntHolder;
import unnamed.PublisherGroup;
import unnamed.Slot;
import unnamed.ValueHolder3;

public final class PortGroupOperand implements Operation {
	
	public static ValueSource2 create(Table t, Column c){
		return new OperationScalar(new PortGroupOperand(t,c));
	}
	
	final public Object operate() {
		Map icMap = new HashMap();
		for(Iterator iterator = PublisherGroup.iteratorOf(RefreshAction4.create(this.portTable)); 
					iterator.hasNext();){
			ValueTable mrInfo= (ValueTable) iterator.next();
			IntHolder mr = (IntHolder) mrInfo.getValue(this.groupColumn);
			// Rows with group 0 belong to no list.
			if(mr.intValue() == 0)continue;
			List list = (List)CollectionUtils.putIfAbsent(icMap, ValueHolder3.boxInt(mr.intValue()), new ArrayList());
			
			list.add(mrInfo.getValue(PortRangeConfig.PORT_KEY_COLUMN));			
		}
		
		List list = new ArrayList(icMap.values());
		Collections.sort(list, new ListComparator());
		return list;
	}

	
	private PortGroupOperand(Table t, Column c) {
		portTable = t;
		groupColumn = c;
	}

	public PublishedValue2[] getOperands() {
		return (new PublishedValue2[] {
            portTable
        });
	}
	
	final private Column groupColumn;
	final private Table portTable;

	/**
	 * Every row is first reset to group 0, and then list i gives group i + 1. For example, [[A,
	 * B], [C]] puts A and B in group 1 and C in group 2. Ports in no list stay at 0, and a slot
	 * listed twice ends with the later list's number.
	 */
	public void inverse(Object value) {		
		List valList = (List)value;
		Map map = new HashMap();
		
		for(Iterator iterator = PublisherGroup.iteratorOf(RefreshAction4.create(this.portTable)); 
			iterator.hasNext();){
			ValueTable row = (ValueTable) iterator.next();
			row.setValue(this.groupColumn, IntHolder.ZERO);
			map.put(row.getValue(PortRangeConfig.PORT_KEY_COLUMN), row);
		}
		
		for(int i = 0 ;i<valList.size(); i++){
			 List list = (List)valList.get(i);
			 
			for(Iterator iterator = list.iterator();
				iterator.hasNext();
			){
				Slot slot = (Slot) iterator.next();
				((ValueTable) map.get(slot)).setValue(this.groupColumn, 
						new IntHolder(i + 1));							
			}		
		}	
	}

}
