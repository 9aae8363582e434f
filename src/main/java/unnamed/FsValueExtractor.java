package unnamed;

import portal.publishers.Transformer2;

/**
 * Returns the label of the slot for the given value.
 */
final class FsValueExtractor
	implements Transformer2
{
	FsValueExtractor(CircuitPanel2 panel)
	{
	}

	public final Object transform(Object obj)
	{
		DottedValue value = (DottedValue)obj;
		// Converts the dotted key to a Slot and returns its label.
		return Slot.fromKey(value).getLabel();
	}
}
