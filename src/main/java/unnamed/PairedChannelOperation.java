/*
 * Builds a slot definition from an aux capacity and a rate. It holds an aux port sized by the
 * capacity's channel count, plus TDM and Ethernet ports sharing one size made from the rate and
 * its capacity. createPair reads the aux channel setting with a default and a fallback, and
 * createSource wraps the factory's operation for a scope as a scalar. Writing back is ignored.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.ValueSource2;
import wmt.common.framework.Rate;
import syviza.definition.MibDefinitions;

public final class PairedChannelOperation implements Operation {

    private final ValueSource2 first;
    private final ValueSource2 second;
    public static final BridgeFactory factory = new PortLinkFactory();

    public static ValueSource2 createSource(Scope nmsScope) {
        return new OperationScalar(factory.create(nmsScope));
    }

    public PairedChannelOperation(ValueSource2 validate, ValueSource2 protectionStatus) {
        first = validate;
        second = protectionStatus;
    }

    public static ValueSource2 createPair(Scope nmsScope) {
        return nmsScope.queryOrDefault(MibDefinitions.auxChannelSetting, AuxCapacity.DEFAULT, AuxCapacity.NONE);
    }

    public final void inverse(Object value) { }

    public final Object operate() {
        // The same size object is given to both the TDM and the Ethernet entries.
        ConnectionSize size = ConnectionSize.createBoth(((Rate) second.getValue()),
                ((Rate) second.getValue()).getCapacity());
        return new SlotDefinition(ChannelType2.UNMAPPED, Pair.create(PortType.aux, ConnectionSize
                .createAux(((AuxCapacity) first.getValue()).getChannelCount())), Pair.create(PortType.tdm, size), Pair.create(
                PortType.ethernet, size));
    }

    public final PublishedValue2[] getOperands() {
        return (new ValueSource2[] {
                first, second
        });
    }
}
