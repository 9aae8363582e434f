/*
 * Operation over two published values, flow and mode. Its result is the current mode, and its
 * inverse pushes a chosen test mode back into the sources.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

final class PairOperation2 implements Operation
{
	private ValueSource2 flow;
	private ValueSource2 mode;

	PairOperation2(SettingsPanel12 aParent, ValueSource2 aFlow, ValueSource2 aMode)
	{
		flow = aFlow;
		mode = aMode;
	}

	public PublishedValue2[] getOperands()
	{
		// Operands are reported in a fixed order: flow first, then mode.
		PublishedValue2[] result = new PublishedValue2[2];
		result[0] = flow;
		result[1] = mode;
		return result;
	}

	public void inverse(Object anObject)
	{
		TestMode modeValue = (TestMode)anObject;
		// Special handling for 10^-6.
		if(TestMode.BER_10_6.equals(modeValue))
		{
			this.flow.matches(BerMode.ber10x6);
		}
		this.mode.matches(modeValue);
	}

	public Object operate()
	{
		return (TestMode)mode.getValue();
	}
}
