package unnamed;

import java.util.Arrays;

public final class CountedSlots
{
	/**
	 * The slots organized and counted.
	 */
	private final AlarmIoType[] slots;

	/**
	 * A user friendly string describing the status list.
	 */
	private final String summary;

	/**
	 * Builds the slot list from the status bytes.
	 */
	public CountedSlots(ByteArrayKey statusList)
	{
		byte[] bytes = statusList.getBytes();

		// Exactly twenty status bytes are accepted, which matches the fixed twenty-slot loop in
		// buildSummary.
		ContextValidator.requireInRange(bytes.length, 20, 20);

		slots = new AlarmIoType[bytes.length];

		for (int index = 0; index < bytes.length; index++)
		{
			try
			{
				// A byte with an unknown code leaves its slot null, and slotAt then reports it as
				// OTHER.
				slots[index] = (AlarmIoType)AlarmIoType.BY_CODE.lookup(bytes[index]);
			}
			catch (EnumLookupException e)
			{
				// Invalid codes are skipped; the slot stays empty.
			}
		}

		// The summary is built once here, so it must come after every slot is filled.
		summary = buildSummary();
	}

	private String buildSummary()
	{
		int dryCount = 0;

		int wetCount = 0;

		// For example, five DRY bytes and no WET bytes give the zero-count text for wet instead of
		// "0".
		for (int index = 0; index < 20; index++)
		{
			if (slotAt(index) == AlarmIoType.DRY)
			{
				dryCount++;
			}

			else if (slotAt(index) == AlarmIoType.WET)
			{
				wetCount++;
			}
		}

		return new StringBuffer()
			.append(formatCount(dryCount))
			.append(" ")
			.append(Messages.DRY_LABEL.join(new String[0]))
			.append(", ")
			.append(formatCount(wetCount))
			.append(" ")
			.append(LocalizedText.WET_LABEL.join(new String[0]))
			.toString();
	}

	/**
	 * Formats the counts for good presentation to a user.
	 *
	 * <p>If the <code>count</code> is zero, then a message text
	 * is returned, otherwise, the string value
	 * for the count is returned.</p>
	 */
	private static String formatCount(int count)
	{
		if (count == 0)
		{
			return Messages.ZERO_COUNT.join(new String[0]);
		}
		else
		{
			return new Integer(count).toString();
		}
	}

	/**
	 * Gets the summary of the contents.
	 */
	public final String toString()
	{
		return summary;
	}

	/**
	 * Get the value of a particular slot in the list.
	 */
	public final AlarmIoType slotAt(int slot)
	{
		// equals is called on the constant, so a null slot left by an invalid code falls through
		// to OTHER without an exception.
		if (AlarmIoType.DRY.equals(slots[slot]))
		{
			return AlarmIoType.DRY;
		}

		if (AlarmIoType.WET.equals(slots[slot]))
		{
			return AlarmIoType.WET;
		}

		return AlarmIoType.OTHER;
	}

	/**
	 * Compare for equality.
	 */
	public final boolean equals(Object that)
	{
		if (this == that) return true;

		if (!(that instanceof CountedSlots)) return false;

		final CountedSlots countedSlots = (CountedSlots)that;

		if (!summary.equals(countedSlots.summary))
			return false;

		if (!Arrays.equals(slots, countedSlots.slots))
			return false;

		return true;
	}

	/**
	 * Return the hash code.
	 */
	public final int hashCode()
	{
		// The hash uses only the summary, which equals() also compares, so equal objects always
		// share a hash.
		return summary.hashCode();
	}
}
