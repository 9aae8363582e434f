/*
 * Builds the list of ethernet slot definitions from eight published values, as an Operation whose
 * operands are those values. operate walks the port indices up to count and creates one
 * SlotDefinition for each port that EthernetPortRules does not skip. Each definition carries the
 * effective mode's code and a slot-based assignment. The finished list is then handed to
 * EthernetPortRules.applyLimits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.config.ethernet.ce.CePortAndChannelTable;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

public final class EthernetPortBuilder implements Operation {
  public final static BridgeFactory FACTORY = new ChannelPublisherFactory();
  private final ValueSource2 mode;
  private final ValueSource2 count;
  private final CePortAndChannelTable.CePortConfigTable portConfig;
  private final ValueSource2 enabled;
  private final ValueSource2 slot;
  private final ValueSource2 limit;
  private final ValueSource2 firstFlag;
  private final ValueSource2 secondFlag;

  public EthernetPortBuilder(ValueSource2 slot,
                             ValueSource2 count,
                             ValueSource2 Mode,
                             CePortAndChannelTable.CePortConfigTable config,
                             ValueSource2 enabled,
                             ValueSource2 limit,
                             ValueSource2 firstFlag,
                             ValueSource2 secondFlag
  ) {
    this.count = count;
    this.slot = slot;
    portConfig = config;
    this.enabled = enabled;
    this.mode = Mode;
    this.limit = limit;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
  }

  public final PublishedValue2[] getOperands() {
    // Lists every source that operate reads, eight in all, including the port configuration table.
    return new PublishedValue2[] {count, mode, portConfig, enabled, slot, limit, firstFlag, secondFlag};
  }

  public final void inverse(Object deps) {}

  public final Object operate() {
    List definitions = new ArrayList();

    // count is read again on each pass, and each index also selects the ChannelType2 of its
    // definition.
    for (int index = 0; index < ((IntHolder)count.getValue()).intValue(); index += 1) {
      Mode channelMode = EthernetPortRules.effectiveMode((Mode)mode.getValue());
      long assignment = channelMode.assignmentFor(((IntHolder)slot.getValue()).intValue());
      ChannelType2 channelType = ChannelType2.fromIndex(index);

      // The assignment only applies when the mode was not changed
      if (mode.getValue() != channelMode) {
        // The check is by identity: when effectiveMode returns a different object than the one the
        // mode source holds, the port gets assignment 0.
        assignment = 0L;
      }

      // Example: count 4 with index 2 skipped yields definitions for indices 0, 1 and 3 only.
      if (!EthernetPortRules.isPortSkipped(portConfig,
                index,
                ((Boolean)firstFlag.getValue()).booleanValue(),
                ((Boolean)secondFlag.getValue()).booleanValue()
      )) {
        definitions.add(new SlotDefinition(channelType,
                                           new Pair(PortType.ethernet,
                                                    ConnectionSize
            .createEthernet(new DataWrapper(channelMode
                .getCode()),
                    assignment
                )
                                                    )
                                          ));
      }
    }

    // The limits get the mode as stored, not the effective mode, together with the enabled flag
    // and the numeric limit.
    EthernetPortRules
        .applyLimits(definitions,
           (Boolean)enabled.getValue(),
           (Mode)mode.getValue(),
           ((IntHolder)limit.getValue()).intValue()
        );

    return definitions;
  }
}
