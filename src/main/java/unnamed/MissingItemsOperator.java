/*
 * Computes, for each circuit key, which numbers from 1 up to that key's count appear in none of
 * the value sets recorded for it. The count map comes from a counter source and the recorded sets
 * from a table, both built by SynchChannels. Both are exposed as operands of the OperationScalar
 * that create returns. create is the only way to build an instance, and inverse does nothing, so
 * the result cannot be written back.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import portal.publishers.MutableTable;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedTable2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

public final class MissingItemsOperator
    implements Operation
{

    private MissingItemsOperator(ValueSource2 ypublisher, Table mtable)
    {
        countSource = ypublisher;
        dataSet = mtable;
        operands = (new ValueSource2[] {
            countSource, new PublishedTable2(dataSet)
        });
    }


    /**
     * For each row and each column pair in SynchChannels.PAIRS, merges the value set from the
     * pair's second column into one set per circuit key taken from the first column. Keys repeated
     * across rows or pairs therefore share a single union.
     */
    private static Map collectExcluded(Table table)
    {
        Map map = new HashMap();
        for (int i = 0; i < table.getRowCount(); i++)
        {
            PublisherPair apublisherpair[];
            int j = (apublisherpair = SynchChannels.PAIRS).length;
            for (int i1 = 0; i1 < j; i1++)
            {
                PublisherPair publisherpair = apublisherpair[i1];
                CircuitKey circuitkey = (CircuitKey)table.getValue(i, publisherpair.first);
                ValueSet s = (ValueSet)table.getValue(i, publisherpair.second);
                Set set;
                if ((set = (Set)map.get(circuitkey)) == null)
                {
                    set = new HashSet();
                    map.put(circuitkey, set);
                }
                set.addAll(s.enumerate());
            }

        }

        return map;
    }


    public static ValueSource2 create(Scope scope)
    {
        ValueSource2 ypublisher = SynchChannels.createCounter(scope);
        MutableTable mtable = SynchChannels.createTable(scope);
        return new OperationScalar(new MissingItemsOperator(ypublisher, mtable));
    }


	public final void inverse(Object obj)
	{
	}


	/**
	 * A key with count 4 whose excluded set holds 2 and 3 gives {1, 4}. A key with no entry in the
	 * table gets every number from 1 to 4, and a count of zero or less gives an empty set. Keys
	 * found only in the table are left out of the result.
	 */
	public final Object operate()
	{
	    Map map = new HashMap();
	    Map map1 = (Map)this.countSource.getValue();
	    Map map2 = collectExcluded(this.dataSet);
	    CircuitKey circuitkey;
	    for (Iterator iterator = map1.keySet().iterator(); iterator.hasNext();)
	    {
	        int i = ((Integer)map1.get(circuitkey = (CircuitKey)iterator.next())).intValue();
	        Set set = new HashSet();
	        Set set1 = (Set)map2.get(circuitkey);
	        for (int j = 1; j <= i; j++)
	            if (set1 == null || !set1.contains(ValueHolder3.boxInt(j)))
	                set.add(ValueHolder3.boxInt(j));

	        map.put(circuitkey, set);
	    }

	    return map;
	}


	public final ValueSource2[] getOperands()
	{
        return operands;
	}


	private final ValueSource2 countSource;
	private final Table dataSet;
	private final ValueSource2[] operands;
}
