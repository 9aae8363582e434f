/*
 * Computes a Boolean from a port table and an expected layout. operate runs each row through
 * checkPorts, which fills one sorted map per connection key, mapping a port index on one side to
 * the matching index on the other, and rejects overlapping ranges. It then checks the two channel
 * maps' sizes against the ethernet port counts of the expected layout. Finally it requires slot
 * B's ports, then channel 1's, then channel 2's to form one unbroken run of numbers starting at 1.
 * The result is always derived from both operands; inverse does nothing.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.MutableTable;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import syviza.definition.MibDefinitions;

// Checks that the port table maps ports consistently and contiguously.
public final class PortLayoutValidator implements Operation
{
	/**
	 * These four keys are the only maps operate creates; a row whose slot and channel build any
	 * other key fails the check.
	 */
	private final ConnectionKey alphaKey = new ConnectionKey(PortPublisher.SLOT_A, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED);
	private final ConnectionKey betaKey = new ConnectionKey(PortPublisher.SLOT_B, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED);
	private final ConnectionKey gammaKey = new ConnectionKey(PortPublisher.SLOT_C, InterfaceType.ethernetAndTdm, ChannelType2.CHANNEL_1);
	private final ConnectionKey deltaKey = new ConnectionKey(PortPublisher.SLOT_C, InterfaceType.ethernetAndTdm, ChannelType2.CHANNEL_2);

	private final ValueSource2 expected;
	private final MutableTable operands;

	public PortLayoutValidator(final MutableTable pv, final ValueSource2 expectedVal)
	{
		operands = pv;
		expected = expectedVal;
	}

	// Retrieves the port count for a channel.
	private static int countPorts(final ChannelType2 keys, final ValueSource2 pv)
	{
		// pv's value must be a List layout; a missing slot definition counts as zero ethernet
		// ports.
		final List layout = (List)pv.getValue();
		final SlotDefinition sd = SlotDefinition.getFor(layout, keys, PortType.ethernet);

		if (sd == null)
		{
			return 0;
		}
		else
		{
			return sd.getPortCount(PortType.ethernet);
		}
	}

	// Processes port data for a single port pair.
	private boolean checkPorts(final int i, final MutableTable pv, final Map ports)
	{
		// The flags record which slots the row's bindings name. The row passes only if slot A
		// appears and at least one of slot B or slot C appears.
		boolean hx = false;
		boolean hy = false;
		boolean hz = false;

		// Retrieve the port data.
		final Object hg = pv.get(i, CircuitBuilder.directionKey);

		// Rows of any other interface type are skipped and count as passing.
		if (hg != InterfaceType.ethernetAndTdm)
		{
			return true;
		}

		final int count = ((IntHolder)pv.get(i, MibDefinitions.circuitSize)).intValue();
		final ConnectionKey keys[] = new ConnectionKey[2];

		// Validate that each row contains a one-to-one mapping between the context and port index to the other context.
		for (int iy = 0; iy < ContextFactory.contextBindings.length; iy++)
		{
			final PublisherTriple bindings = ContextFactory.contextBindings[iy];
			final PublisherTriple om = ContextFactory.contextBindings[(iy + 1) % 2];
			final int first = ((IntHolder)pv.get(i, bindings.primary)).intValue();
			final int second = ((IntHolder)pv.get(i, om.primary)).intValue();
			final ContextId dp = (ContextId)pv.get(i, bindings.secondary);

			if (dp == PortPublisher.SLOT_A)
			{
				hx = true;
			}

			if (dp == PortPublisher.SLOT_B)
			{
				hy = true;
			}

			if (dp == PortPublisher.SLOT_C)
			{
				hz = true;
			}

			// Retrieve the layout for the context.
			final ConnectionKey key = new ConnectionKey(dp, InterfaceType.ethernetAndTdm, (ChannelType2)pv.get(i, bindings.tertiary));
			keys[iy] = key;
			final SortedMap bq = (SortedMap)ports.get(key);

			// A key that matches none of the four prepared maps fails the row at once.
			if (bq == null)
			{
				return false;
			}

			// Make sure the indices in the range do not conflict and update the port map.
			boolean valid = true;

			// Example: first 3, second 10 and count 2 add 3→10 and 4→11; if 3 or 4 is already
			// present from an earlier row, the row fails. A count of zero adds nothing and passes.
			for (int ik = 0; ik < count; ik++)
			{
				if (!bq.containsKey(ValueHolder3.boxInt(first + ik)))
				{
					bq.put(ValueHolder3.boxInt(first + ik), ValueHolder3.boxInt(second + ik));
				}
				else
				{
					valid = false;

					break;
				}
			}

			if (!valid)
			{
				return false;
			}
		}

		if (!hx)
		{
			return false;
		}

		return hy || hz;
	}

	/**
	 * Requires the map's keys to be exactly 1 to size, with values running first, first + 1, and
	 * so on; an empty map passes. Example: first 4 with {1=4, 2=5} passes, while {1=4, 2=6} or
	 * {2=4, 3=5} fails.
	 */
	private static boolean checkSequence(final int first, final SortedMap im)
	{
		if (im.isEmpty())
		{
			return true;
		}

		int ik = first;

		for (int i = 0; i < im.size(); i++)
		{
			final Integer l = (Integer)im.get(ValueHolder3.boxInt(i + 1));

			if ((l == null) || (l.intValue() != ik))
			{
				return false;
			}

			ik++;
		}

		return true;
	}

	public PublishedValue2[] getOperands()
	{
		return new PublishedValue2[] { operands,
		                               expected };
	}

	/**
	 * The result is derived only, so a value written back is ignored.
	 */
	public void inverse(final Object newResult)
	{
	}

	public Object operate()
	{
		final MutableTable   pv = operands;
		final ValueSource2 expectedValue = expected;
		// Group ports by channel.
		final Map keyMaps = new HashMap<>();

		// New maps are made on each operate, so recorded ports never carry over between runs.
		keyMaps.put(alphaKey, new TreeMap());
		keyMaps.put(betaKey, new TreeMap());
		keyMaps.put(gammaKey, new TreeMap());
		keyMaps.put(deltaKey, new TreeMap());

		// Run port consistency checks.
		// Process each row in the port table.
		boolean valid = true;

		// Stops at the first failing row; later rows are neither checked nor recorded.
		for (int i = 0; i < pv.rowCount(); i++)
		{
			if (!checkPorts(i, pv, keyMaps))
			{
				valid = false;

				break;
			}
		}

		if (valid)
		{
			// Find the size of each port range.
			final int wc = ((SortedMap)keyMaps.get(betaKey)).size();
			final int cs = ((SortedMap)keyMaps.get(gammaKey)).size();
			final int fc = ((SortedMap)keyMaps.get(deltaKey)).size();

			// Make sure that the port numbers are unique and contiguous.
			if (cs != countPorts(ChannelType2.CHANNEL_1, expectedValue) ||
			    fc != countPorts(ChannelType2.CHANNEL_2, expectedValue))
			{
				valid = false;
			}
			else
			{
				valid = checkSequence(1, (SortedMap)keyMaps.get(betaKey)) &&
				        checkSequence(1 + wc, (SortedMap)keyMaps.get(gammaKey)) &&
				        checkSequence(1 + wc + cs, (SortedMap)keyMaps.get(deltaKey));
			}
		}

		return CalendarFormatter.toBoolean(valid);
	}
}
