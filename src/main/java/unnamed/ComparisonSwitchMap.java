/*
 * Lookup table from each BinaryComparator constant's ordinal to a case number from 1 to 6, filled
 * once when the class is initialized.
 */
package unnamed;

final class ComparisonSwitchMap
{
	static final int $SwitchMap$unnamed$BinaryComparator[];

	static 
	{
		// The array is sized to the full constant count, so any constant not assigned below keeps
		// 0. Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
		// leaves its slot at 0 without skipping the rest.
		$SwitchMap$unnamed$BinaryComparator = new int[BinaryComparator.values().length];
		try
		{
			$SwitchMap$unnamed$BinaryComparator[BinaryComparator.lt.ordinal()] = 1;
		}
		catch (NoSuchFieldError nosuchfielderror) { }
		try
		{
			$SwitchMap$unnamed$BinaryComparator[BinaryComparator.gt.ordinal()] = 2;
		}
		catch (NoSuchFieldError nosuchfielderror1) { }
		try
		{
			$SwitchMap$unnamed$BinaryComparator[BinaryComparator.lte.ordinal()] = 3;
		}
		catch (NoSuchFieldError nosuchfielderror2) { }
		try
		{
			$SwitchMap$unnamed$BinaryComparator[BinaryComparator.gte.ordinal()] = 4;
		}
		catch (NoSuchFieldError nosuchfielderror3) { }
		try
		{
			$SwitchMap$unnamed$BinaryComparator[BinaryComparator.equal.ordinal()] = 5;
		}
		catch (NoSuchFieldError nosuchfielderror4) { }
		try
		{
			$SwitchMap$unnamed$BinaryComparator[BinaryComparator.not_equal.ordinal()] = 6;
		}
		catch (NoSuchFieldError nosuchfielderror5) { }
	}
}
