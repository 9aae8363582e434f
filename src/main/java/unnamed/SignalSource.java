package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Column;
import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedValue2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.KeyCode;
import wmt.common.framework.LineRate;
import wmt.common.framework.SpanCode;
import syviza.definition.ObjectDef;
import syviza.definition.ProtocolFields;

/** Signal data keyed by pair and mode. */
public final class SignalSource
{
	/** Index used to look up signal data. */
	private static ObjectDef[] primaryKeys =
	{
		ProtocolFields.PAIR, ProtocolFields.KEY_CODES, ProtocolFields.SPAN_CODES, ProtocolFields.RANGE_MIN,
		ProtocolFields.RANGE_MAX, ProtocolFields.MODE, ProtocolFields.FIRST_SIGNAL, ProtocolFields.FIRST_COUNT,
		ProtocolFields.SECOND_COUNT
	};
	/** Secondary index used to look up pair data. */
	private static ObjectDef[] secondaryKeys = { ProtocolFields.PAIR_DATA_KEY, ProtocolFields.PAIR_DATA_VALUE };

	/**
	 * Rows keyed by the pair and mode columns; every lookup below passes the key in that order,
	 * pair first.
	 */
	final KeyedTableSource query;

	/**
	 * Create a collection from a particular cursor.
	 * @param aCursor
	 */
	public SignalSource(Scope aCursor)
	{
		// Query one or more tables for the columns.
		this(JoinedTable.outerJoin(aCursor.queryList(primaryKeys), aCursor.queryList(secondaryKeys)));
	}

	/**
	 * Unlike the public constructor, this queries only the primary columns and leaves out the
	 * pair-data join.
	 */
	public static SignalSource create(Scope aCursor)
	{
		return new SignalSource(aCursor.queryList(primaryKeys));
	}

	/**
	 * Create a collection from a table that includes at least the primary index
	 * columns.
	 * @param aTable
	 */
	private SignalSource(Table aTable)
	{
		// Key order here, pair then mode, must match the order of the Object[] keys used in every
		// invoke call.
		query = new KeyedTableSource(aTable, ProtocolFields.PAIR, ProtocolFields.MODE);
	}

	/**
	 * Find the first signal for the given pair.
	 * @param aPair
	 * @param aMode
	 * @return Signal found, or the empty signal if none.
	 */
	public LineRate findFirst(LineRate aPair, LineType aMode)
	{
		// Returns LineRate.EMPTY when no row matches the pair and mode.
		return (LineRate)query.invoke(ProtocolFields.FIRST_SIGNAL, LineRate.EMPTY, new Object[]
		{
			aPair, aMode
		});
	}

	/**
	 * Returns the first count for the given pair and mode.
	 * @param aPair
	 * @param aMode
	 * @return The count, zero if none.
	 */
	public int firstCount(LineRate aPair, LineType aMode)
	{
		return ((IntHolder)query.invoke(ProtocolFields.FIRST_COUNT, IntHolder.ZERO, new Object[]
		{
			aPair, aMode
		})).intValue();
	}

	/**
	 * Returns the second count for the given pair and mode.
	 * @param aPair
	 * @param aMode
	 * @return The count, zero if none.
	 */
	public int secondCount(LineRate aPair, LineType aMode)
	{
		return ((IntHolder)query.invoke(ProtocolFields.SECOND_COUNT, IntHolder.ZERO, new Object[]
		{
			aPair, aMode
		})).intValue();
	}

	/**
	 * Return the source of signals for this collection.
	 * @return
	 */
	public ValueSource2 asPublisher()
	{
		return query;
	}

	/**
	 * The publisher lists the table, the expected value and the target as inputs, so the check
	 * runs again when any of them changes.
	 */
	public static ValueSource2 primarySource(Scope aCursor)
	{
		ValueSource2 anExpected = OperationPlanner.fetchFk(aCursor);
		ValueSource2 aTarget = OperationPlanner.buildPrimary(aCursor);
		SignalSource aSet = new SignalSource(aCursor);
		InequalityCheck anOp = new InequalityCheck(aSet, aTarget, anExpected);
		return new FunctionPublisher(anOp, new PublishedValue2[]
		{
			aSet.query, anExpected, aTarget
		});
	}

	/**
	 * Same wiring as primarySource, but it checks for equality instead of inequality.
	 */
	public static ValueSource2 secondarySource(Scope aCursor)
	{
		ValueSource2 anExpected = OperationPlanner.fetchFk(aCursor);
		ValueSource2 aTarget = OperationPlanner.buildPrimary(aCursor);
		SignalSource aSet = new SignalSource(aCursor);
		EqualityCheck anOp = new EqualityCheck(aSet, aTarget, anExpected);
		return new FunctionPublisher(anOp, new PublishedValue2[]
		{
			aSet.query, anExpected, aTarget
		});
	}

	/**
	 * Built from create, so it works without the pair-data columns.
	 */
	public static ValueSource2 filteredSource(Scope aCursor)
	{
		SignalSource aSet = SignalSource.create(aCursor);
		ValueSource2 aMode = OperationPlanner.fetchFk(aCursor);
		ValueSource2 aPair = OperationPlanner.buildPrimary(aCursor);
		ValueSource2 aPairMode = aSet.combineWith(aPair, aMode, ProtocolFields.SECOND_COUNT);
		return Filters.wrapFilterCopied(aPairMode);
	}

	/**
	 * Returns the range of values for the given pair and mode.
	 * @param aPair
	 * @param aMode
	 * @return
	 */
	public ValueSet rangeOf(LineRate aPair, LineType aMode)
	{
		// A missing row makes both ends zero, giving the range 0 to 0.
		IntHolder aMax = (IntHolder)query.invoke(ProtocolFields.RANGE_MAX, IntHolder.ZERO, new Object[]
		{
			aPair, aMode
		});
		IntHolder aMin = (IntHolder)query.invoke(ProtocolFields.RANGE_MIN, IntHolder.ZERO, new Object[]
		{
			aPair, aMode
		});
		return new ValueSet(aMin.intValue(), aMax.intValue());
	}

	/**
	 * Return a publisher of the ValueSet built from the min and max
	 * of the source.
	 * @param aPair
	 * @param aMode
	 * @return A ValueSet publisher.
	 */
	public ValueSource2 between(ValueSource2 aPair, ValueSource2 aMode)
	{
		ValueSource2 aMax = compare(aPair, aMode, ProtocolFields.RANGE_MAX, IntHolder.ZERO);
		ValueSource2 aMin = compare(aPair, aMode, ProtocolFields.RANGE_MIN, IntHolder.ZERO);
		return ValueSet.create(aMin, aMax);
	}

	/**
	 * The table, the mode and the pair are all inputs, so the result updates when any of them
	 * changes.
	 */
	private ValueSource2 compare(ValueSource2 aPair, ValueSource2 aMode, Column aColumn, Object aRangeValue)
	{
		OperatorInvoker anOp = new OperatorInvoker(this, aColumn, aRangeValue, aPair, aMode);
		return new FunctionPublisher(anOp, new PublishedValue2[]
		{
			query, aMode, aPair
		});
	}

	/**
	 * Returns a filtered publisher of the key codes of the signals in this source.
	 * @param aCursorSource
	 * @param aQuerySource
	 * @return
	 */
	public ValueSource2 rangeFilter(ValueSource2 aCursorSource, ValueSource2 aQuerySource)
	{
		ValueSource2 aValueSource2 = combineWith(aCursorSource, aQuerySource, ProtocolFields.KEY_CODES);
		ValueSource2 aCondition = Filters.wrapFilterByMapper(aValueSource2, KeyCode.MAPPER);
		return Filters.wrapFilter(aCondition);
	}

	/**
	 * Returns the sorted key codes for the given pair and mode.
	 * @param aPair
	 * @param aMode
	 * @return
	 */
	public List sortedKeys(LineRate aPair, LineType aMode)
	{
		// The sorted set drops duplicates and the NONE entry.
		Set mySet = new TreeSet(Filters.mapIndexesWithFallback(valuesOf(aPair, aMode, ProtocolFields.KEY_CODES), KeyCode.MAPPER));
		// TreeSet needs comparable elements. NONE is removed after mapping, so it never appears in
		// the result even when the rows contain it.
		mySet.remove(KeyCode.NONE);
		return new ArrayList(mySet);
	}

	/**
	 * Returns a filtered publisher of the span codes of the signals in this source.
	 * @param aCursorSource
	 * @param aQuerySource
	 * @return
	 */
	public ValueSource2 spanFilter(ValueSource2 aCursorSource, ValueSource2 aQuerySource)
	{
		ValueSource2 aValueSource2 = combineWith(aCursorSource, aQuerySource, ProtocolFields.SPAN_CODES);
		ValueSource2 aCondition = Filters.wrapFilterByMapper(aValueSource2, SpanCode.MAPPER);
		return Filters.wrapFilter(aCondition);
	}

	/**
	 * Returns the sorted span codes for the given pair and mode.
	 * @param aPair
	 * @param aMode
	 * @return
	 */
	public List sortedSpans(LineRate aPair, LineType aMode)
	{
		// The sorted set drops duplicates and the NONE entry.
		Set mySet = new TreeSet(Filters.mapIndexesWithFallback(valuesOf(aPair, aMode, ProtocolFields.SPAN_CODES), SpanCode.MAPPER));
		// As with the key codes, duplicates collapse and the list comes back in natural order
		// without NONE.
		mySet.remove(SpanCode.NONE);
		return new ArrayList(mySet);
	}

	private ValueSource2 combineWith(ValueSource2 aCursorSource, ValueSource2 aQuerySource, Column aColumn)
	{
		ObjectLookup anOp = new ObjectLookup(this, aCursorSource, aQuerySource, aColumn);
		return new FunctionPublisher(anOp, new PublishedValue2[]
		{
			query, aQuerySource, aCursorSource
		});
	}

	/**
	 * Returns the values of the given column for the pair and mode.
	 * @return
	 */
	public List valuesOf(LineRate aPair, LineType aMode, Column aColumn)
	{
		// One entry for each value of the given column under the pair-mode key.
		return query.invoke(aColumn, new Object[]
		{
			aPair, aMode
		});
	}

	/**
	 * Returns the bus modes that the rows for the pair and mode carry in their pair data; none
	 * when the source was built without the pair-data columns.
	 */
	public LineMode getLineMode(LineRate aPair, LineType aMode)
	{
		List myModes = new ArrayList();
		Iterator theyValues = valuesOf(aPair, aMode, ProtocolFields.PAIR_DATA_VALUE).iterator();
		while(theyValues.hasNext())
		{
			Object aValue = theyValues.next();
			Mode aBusMode = aValue instanceof IntHolder ? Mode.forIndex(((IntHolder)aValue).intValue()) : null;
			if(aBusMode != null)
				myModes.add(aBusMode);
		}
		return new LineMode((Mode[])myModes.toArray(new Mode[myModes.size()]));
	}

	/**
	 * Returns a publisher derived from all entries of this source.
	 * @return
	 */
	public ValueSource2 allEntries()
	{
		return new FunctionPublisher(new DistinctKeyCollector(this), query);
	}

	/**
	 * Returns a publisher of the keys of this source selected by the given collection.
	 * @param aFilterCollection
	 * @return
	 */
	public ValueSource2 keysFrom(ValueSource2 aFilterCollection)
	{
		return new FunctionPublisher(new ListCollector3(this, aFilterCollection), query, aFilterCollection);
	}

	/**
	 * Returns the sorted pairs with a non-zero index recorded for the given mode.
	 * @return
	 */
	public Set activeFor(LineType aMode)
	{
		// Each key is a list holding the pair and then the mode. Pairs with index 0 are skipped,
		// and the TreeSet sorts the result and drops duplicates.
		Iterator theyKeys = query.getValue().keySet().iterator();
		Set myPairs = new TreeSet();
		// This map is never filled or read.
		Map myTotals = new HashMap();
		while(theyKeys.hasNext())
		{
			List aKeySet = (List)theyKeys.next();
			LineRate aPair = (LineRate)aKeySet.get(0);
			LineType anEntryMode = (LineType)aKeySet.get(1);
			if(aPair.getIndex() != 0 && aMode.equals(anEntryMode))
				myPairs.add(aPair);

		}
		return myPairs;
	}

	/**
	 * Returns the list of pair-mode combinations in this source.
	 * @return
	 */
	public List activePairs()
	{
		// The list keeps the table's key order and holds one entry for each key whose pair index
		// is not 0.
		Iterator theyKeys = query.getValue().keySet().iterator();
		List myPairs = new ArrayList();
		while(theyKeys.hasNext())
		{
			List aKeySet = (List)theyKeys.next();
			LineRate aPair = (LineRate)aKeySet.get(0);
			LineType aMode = (LineType)aKeySet.get(1);
			if(aPair.getIndex() != 0)
				myPairs.add(Pair.create(aMode, aPair));
		}
		return myPairs;
	}
}
