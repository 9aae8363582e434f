package unnamed;

import java.util.Comparator;

import portal.publishers.RowMap;

/**
 * Orders rows by their centerKey integer; rows missing that key fail with an exception.
 */
final class PropertyComparator implements Comparator
{
	PropertyComparator(CircuitRowPublisher circuitRowPublisher)
	{
		super();
	}

	public final int compare(Object object, Object object2)
	{
		RowMap rowMap = (RowMap)object;
		RowMap rowMap2 = (RowMap)object2;
		return ((Integer)rowMap.get(CircuitRowPublisher.FIRST_PORT_NUMBER)).compareTo((Integer)rowMap2.get(CircuitRowPublisher.FIRST_PORT_NUMBER));
	}
}
