/*
 * Links a LineType flag on the owner model to a selection. operate reads the flag. inverse sets
 * the flag and keeps the selected value among the candidates active for the new type.
 */
package unnamed;

import java.util.Set;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

final class SelectionOperator implements Operation
{
	private SignalSource selectionSet;
	private ValueSource2 valueOutput;
	private ConfigEditPanel2 owner;

	SelectionOperator(ConfigEditPanel2 owner, SignalSource selectionSet, ValueSource2 valueOutput)
	{
		this.owner = owner;
		this.selectionSet = selectionSet;
		this.valueOutput = valueOutput;
	}

	public final PublishedValue2[] getOperands()
	{
		return new PublishedValue2[]{
			this.owner.model.flagSource, this.selectionSet.asPublisher(), this.valueOutput
		};
	}

	public final void inverse(Object result)
	{
		LineType chType = (LineType) result;
		Set selectionCandidates = this.selectionSet.activeFor(chType);

		this.owner.model.flagSource.setValue(chType);

		// Replace the selection if it is not one of the candidates for the new line type
		if (!selectionCandidates.contains(this.valueOutput.getValue()))
		{
			// When the new type has no candidates, the old value is kept even though it is not a
			// candidate. Otherwise the first candidate the set's iterator yields is chosen.
			if (selectionCandidates.size() > 0)
			{
				this.valueOutput.setValue(selectionCandidates.iterator().next());
			}
		}
	}

	public final Object operate()
	{
		return (LineType) this.owner.model.flagSource.getValue();
	}
}
