package unnamed;

import java.util.ArrayList;
import java.util.List;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import wmt.common.framework.LineRate;
import syviza.definition.CapacityType;
import syviza.definition.MibDefinitions;

/**
 * Publishes the slot layout for service channels as a list of `SlotDefinition`s. It reads
 * capacity, unit, timeout, slot, frame, TDM and aux limits from the report table's control state,
 * an optional aux limit with its switch, and a summary flag. Every result holds one slot combining
 * TDM, ethernet, wayside and aux ports; a second ART slot is added when the summary flag is true.
 * Writing a value back through `inverse` has no effect.
 */
public final class ServiceChannelOperation implements Operation {

  public static final BridgeFactory FACTORY;
  private final ValueTable config;
  private final ValueSource2 limit;
  private final ValueSource2 limitEnabled;
  private final ValueSource2 extraEnabled;

  /**
   * Wraps the operation so its result is published as a single value.
   */
  public static ValueSource2 create(final Scope conn) {
    return new OperationScalar(build(conn));
  }

  static ServiceChannelOperation build(final Scope conn) {
    return new ServiceChannelOperation(new ReportTableModel(conn), SynchChannels.falseDefault(conn), ObjectBinding.bind(conn));
  }

  private ServiceChannelOperation(final ReportTableModel instance, final ValueSource2 limitVal, final ValueSource2 limitSwitch) {
    super();
    limit = limitVal;
    limitEnabled = limitSwitch;
    // Both the extra-slot flag and the configuration table come from the same `ReportTableModel`.
    extraEnabled = instance.getSummaryState();
    config = instance.getControlState();
  }

  public final PublishedValue2 [] getOperands() {
    // Operands are the inputs the result depends on: the table, the limit switch, the limit and
    // the extra flag.
    return new PublishedValue2[] { this.config, this.limitEnabled, this.limit, this.extraEnabled };
  }

  public final void inverse(final Object newValue) {
  }

  public final Object operate() {
    CapacityType type = (CapacityType) config.getValue(MibDefinitions.unityRmConfigCapabilityCapacity);
    int auxCount = ((IntHolder) config.getValue(MibDefinitions.unityRmConfigCapabilityNumOfAuxChanMax)).intValue();
    // With the switch on, the configured maximum is capped by the limit: a maximum of 4 with a
    // limit of 2 gives 2, and with a limit of 6 stays 4.
    if (((Boolean) limitEnabled.getValue()).booleanValue()) {
      auxCount = Math.min(((IntHolder) limit.getValue()).intValue(), auxCount);
    }
    // Seconds become milliseconds in `long` arithmetic, so 30 gives 30000 without int overflow.
    long timeout = ((IntHolder) config.getValue(MibDefinitions.unityRmConfigTimeoutSeconds)).longValue() * 1000L;
    int slotCount = ((IntHolder) config.getValue(MibDefinitions.unityRmConfigSlotCount)).intValue();
    int frameCount = ((IntHolder) config.getValue(MibDefinitions.unityRmConfigFrameCount)).intValue();
    int tdmCount = ((IntHolder) config.getValue(MibDefinitions.unityRmConfigTdmCount)).intValue();
    // TDM and ethernet ports of the main slot share this one size.
    ConnectionSize normalSize = ConnectionSize.createBoth(type,
							   (LineRate) config.getValue(MibDefinitions.unityRmConfigUnit),
							   timeout,
							   slotCount,
							   frameCount);
    List result = new ArrayList();
    result.add(new SlotDefinition(ChannelType2.ETH_TDM_AUX_WAYSIDE, Pair.create(PortType.tdm, normalSize),
				   Pair.create(PortType.ethernet, normalSize),
				   Pair.create(PortType.wayside, ConnectionSize.createTdm(LineRate.WAYSIDE, tdmCount)),
				   Pair.create(PortType.aux, ConnectionSize.createAux(auxCount))));
    if (((Boolean) extraEnabled.getValue()).booleanValue()) {
      // The extra slot has a single TDM port of one unit at the main size's line rate.
      result.add(new SlotDefinition(ChannelType2.ART, new Pair(PortType.tdm, ConnectionSize.createTdm(normalSize.getUnit(), 1))));
    }
    return result;
  }

  static {
    FACTORY = new PublisherFactoryImpl();
  }
}
