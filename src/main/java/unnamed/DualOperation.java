/*
 * Operation that merges the priority bands of two source Operations into a map of three channels,
 * and can write such a map back into its two operands. operate reads each operand's UNMAPPED bands
 * and the scale value, and clamps the scale at zero. When expand is set, it also shrinks both band
 * lists by that scale. inverse writes the two wayside channels back as UNMAPPED entries. equals
 * and hashCode look only at the two source operations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.ChoiceValue;
import portal.publishers.ConstantValue;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

public final class DualOperation
	implements Operation
{
	private final ValueSource2 firstOperand;
	private final ValueSource2 secondOperand;
	private Operation firstSource;
	private Operation secondSource;
	private final ValueSource2 scale;
	private final boolean expand;

	public DualOperation(Operation first, Operation second, ValueSource2 defaultReduction, boolean maximum)
	{
		firstSource = first;
		secondSource = second;
		scale = defaultReduction;
		expand = maximum;
		// Both operands use this one empty-map constant as the second choice after the source's
		// scalar.
		ConstantValue defaultValue2 = new ConstantValue(new HashMap(), (byte)0);
		firstOperand = new ChoiceValue(new ValueSource2[] {
			new OperationScalar(first), defaultValue2
		});
		secondOperand = new ChoiceValue(new ValueSource2[] {
			new OperationScalar(second), defaultValue2
		});
	}

	public final PublishedValue2[] getOperands()
	{
		return new PublishedValue2[] {
			firstOperand, secondOperand, scale
		};
	}

	private static void putValue(Map map, ChannelType2 channel, ValueSource2 publisher)
	{
		// A channel missing from the map is written back as an empty PriorityBands.
		PriorityBands sizes = (PriorityBands)map.get(channel);
		if(sizes == null)
			sizes = new PriorityBands();
		HashMap otherMap;
		(otherMap = new HashMap((Map)publisher.getValue())).put(ChannelType2.UNMAPPED, sizes);
		publisher.setValue(otherMap);
	}

	private static int maxSize(PriorityBands sizes)
	{
		if(sizes.sizes().size() > 0)
		{
			// Only the first entry of the list is used; an empty list gives 0.
			return ((Integer)sizes.sizes().get(0)).intValue();
		} else
		{
			return 0;
		}
	}

	private PriorityBands adjustSizes(PriorityBands sizes, int distanceToMin, int usedInReduced, boolean usedAnyInReduced)
	{
		// Without expand the bands pass through unchanged, cutoff included.
		if(!expand)
			return sizes;
		List newSizes = new ArrayList();
		List oldSizes = sizes.sizes();
		for(Iterator iterator = oldSizes.iterator(); iterator.hasNext();)
		{
			int oldSize = ((Integer)iterator.next()).intValue();
			// Example: sizes [10, 4], distance 6 and cutoff 12 give [4, 0] with 6 available; a
			// distance of 0 keeps the sizes and the full cutoff.
			if(distanceToMin > 0)
				newSizes.add(ValueHolder3.boxInt(Math.max(0, oldSize - distanceToMin)));
			else
				newSizes.add(ValueHolder3.boxInt(oldSize));
		}

		int available = usedInReduced - distanceToMin;
		return new PriorityBands(newSizes, true, available, usedAnyInReduced);
	}

	public final boolean equals(Object other)
	{
		// Scale and expand are not compared, which matches hashCode.
		if(other == null || other.getClass() != getClass())
			return false;
		DualOperation otherReduction = (DualOperation)other;
		if(!otherReduction.firstSource.equals(firstSource) || !otherReduction.secondSource.equals(secondSource))
			return false;
		else
			return true;
	}

	public final int hashCode()
	{
		return firstSource.hashCode() + 13 * secondSource.hashCode();
	}

	public final void inverse(Object superValue)
	{
		Map map = (Map)superValue;
		putValue(map, ChannelType2.ETH_TDM_AUX_WAYSIDE, firstOperand);
		putValue(map, ChannelType2.ETH_TDM_AUX_WAYSIDE_ALT, secondOperand);
	}

	public final Object operate()
	{
		HashMap result = new HashMap();
		PriorityBands preferredSizes = (PriorityBands)CollectionUtils.putIfAbsent((Map)firstOperand.getValue(), ChannelType2.UNMAPPED, new PriorityBands());
		PriorityBands compatableSizes = (PriorityBands)CollectionUtils.putIfAbsent((Map)secondOperand.getValue(), ChannelType2.UNMAPPED, new PriorityBands());
		int targetReduction = ((IntHolder)scale.getValue()).intValue();
		// A negative scale counts as no reduction.
		targetReduction = Math.max(0, targetReduction);
		result.put(ChannelType2.ETH_TDM_AUX_WAYSIDE, adjustSizes(preferredSizes, targetReduction, preferredSizes.getCutoff(), preferredSizes.hasMax()));
		result.put(ChannelType2.ETH_TDM_AUX_WAYSIDE_ALT, adjustSizes(compatableSizes, targetReduction, compatableSizes.getCutoff(), compatableSizes.hasMax()));
		if(expand)
		{
			// Example: scale 6 with leading sizes 10 and 8 gives max(6, min(10, 8)) = 8; when both
			// band lists are empty, both sizes are 0 and the scale 6 wins.
			int reduced = Math.max(targetReduction, Math.min(maxSize(preferredSizes), maxSize(compatableSizes)));
			result.put(ChannelType2.ETH_TDM, new PriorityBands(reduced, false, 0, false));
		} else
		{
			result.put(ChannelType2.ETH_TDM, new PriorityBands(targetReduction, false, 0, false));
		}
		return result;
	}
}
