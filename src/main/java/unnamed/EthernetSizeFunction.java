/*
 * Finds the Ethernet slot definition linked to the device's channel and returns its Ethernet size
 * in whole units, or IntHolder.ZERO when none matches. A DPP-kind device is compared against link
 * channel 0; any other device is compared against its own channel index. The first match in list
 * order wins.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.diagnostics.ethernet.DppPanel;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class EthernetSizeFunction implements Evaluator2
{
	private ValueSource2 adusSource;
	private Slot deviceRef;

	EthernetSizeFunction(ValueSource2 adusSource, Slot deviceRef)
	{
		this.adusSource = adusSource;
		this.deviceRef = deviceRef;
	}

	public final Object evaluate(ValueSource2[] input)
	{
		List adus = (List) this.adusSource.getValue();
		for (Iterator it = adus.iterator(); it.hasNext();)
		{
			SlotDefinition def = (SlotDefinition) it.next();
			if (def.getChannelType().isEthernet())
			{
				int channel = deviceRef.isDppChannelKind() ? 0 : this.deviceRef.getChannelIndex();
				int linkChannel = def.getChannelType().getLinkChannel();
				if (linkChannel == channel)
				{
					ConnectionSize size = def.getSize(PortType.ethernet);
					return new IntHolder(DppPanel.toWholeUnits(size.getSizeBps()));
				}
			}
		}

		return IntHolder.ZERO;
	}
}
