package unnamed;

import portal.publishers.Converter;
import syviza.definition.InternalPriority;

public final class FlagArrayCodec implements Converter
{
	// Packs each priority into two bits of one value
	public final Object forward(Object object)
	{
		InternalPriority[] priorities = (InternalPriority[])object;
		int bits = 0;
		int index = 0;
		while (index < priorities.length)
		{
			bits |= priorities[index].getBits() << (index << 1);
			++index;
		}
		return new IntHolder(bits);
	}

	public final Object transform(Object object) throws EvaluationException
	{
		int bits = ((IntHolder)object).intValue();
		// Always decodes eight entries, i.e. the low 16 bits.
		InternalPriority[] priorities = new InternalPriority[8];
		int index = 0;
		while (index < priorities.length)
		{
			priorities[index] = (InternalPriority)InternalPriority.internalPriorityProperty.lookup(bits >> (index << 1) & 3);
			++index;
		}
		return priorities;
	}
}
