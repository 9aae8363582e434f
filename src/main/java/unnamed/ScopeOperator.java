package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import wmt.common.framework.LineRate;
import syviza.definition.CapacityType;
import syviza.definition.MibDefinitions;

/**
 * The most a SERVICE_1 unit can carry, for the DPP maximum: the same slot definitions as its
 * service channel operation, but with the unit's full aux channel capability, whatever limit is
 * set on it.
 */
final class ScopeOperator implements Operation {

    private final ValueTable config;
    private final ValueSource2 extraEnabled;

    ScopeOperator(Scope scope) {
        ReportTableModel model = new ReportTableModel(scope);
        config = model.getControlState();
        extraEnabled = model.getSummaryState();
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { config, extraEnabled };
    }

    /** The maximum is derived from the unit's capability, so it is not edited. */
    public final void inverse(Object value) {
    }

    /**
     * One main slot definition at the capability maximum, and one extra definition when the
     * summary state is enabled.
     */
    public final Object operate() {
        CapacityType type = (CapacityType) config.getValue(MibDefinitions.unityRmConfigCapabilityCapacity);
        int auxCount = ((IntHolder) config.getValue(MibDefinitions.unityRmConfigCapabilityNumOfAuxChanMax)).intValue();
        long timeout = ((IntHolder) config.getValue(MibDefinitions.unityRmConfigTimeoutSeconds)).longValue() * 1000L;
        int slotCount = ((IntHolder) config.getValue(MibDefinitions.unityRmConfigSlotCount)).intValue();
        int frameCount = ((IntHolder) config.getValue(MibDefinitions.unityRmConfigFrameCount)).intValue();
        int tdmCount = ((IntHolder) config.getValue(MibDefinitions.unityRmConfigTdmCount)).intValue();
        ConnectionSize size = ConnectionSize.createBoth(type,
            (LineRate) config.getValue(MibDefinitions.unityRmConfigUnit), timeout, slotCount, frameCount);
        List result = new ArrayList();
        result.add(new SlotDefinition(ChannelType2.ETH_TDM_AUX_WAYSIDE, Pair.create(PortType.tdm, size),
            Pair.create(PortType.ethernet, size),
            Pair.create(PortType.wayside, ConnectionSize.createTdm(LineRate.WAYSIDE, tdmCount)),
            Pair.create(PortType.aux, ConnectionSize.createAux(auxCount))));
        if (((Boolean) extraEnabled.getValue()).booleanValue()) {
            result.add(new SlotDefinition(ChannelType2.ART, new Pair(PortType.tdm, ConnectionSize.createTdm(size.getUnit(), 1))));
        }
        return result;
    }
}
