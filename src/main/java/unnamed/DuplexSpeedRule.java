/*
 * Maps one EthernetDuplexSpeed cell value to and from two table values: a LinkSpeed stored under
 * dataSourceEnabled and a EthernetPortDuplex stored under networkEnabled.
 */
package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;
import syviza.definition.EthernetPortDuplex;

final class DuplexSpeedRule
  implements CellEvaluator
{

  DuplexSpeedRule()
  {
  }

  public final boolean assign(ValueTable valuetable, Object obj) {
    EthernetDuplexSpeed ethernetduplexspeed = (EthernetDuplexSpeed)obj;
    boolean flag = false;
    // The |= operator never short-circuits, so both parts are always written, and assign reports
    // true if either write changed the table.
    flag |= valuetable.setValue(ProtocolPublishers.dataSourceEnabled, LinkSpeed.SPEED_OPTION.fromNumber(ethernetduplexspeed.getSpeedCode()));
    flag |= valuetable.setValue(ProtocolPublishers.networkEnabled, Slot.DEFAULT_SPEC.fromNumber(ethernetduplexspeed.getDuplexCode()));
    return flag;
  }

  public final Object evaluate(ValueTable valuetable) {
    LinkSpeed linkspeed = (LinkSpeed)valuetable.getValue(ProtocolPublishers.dataSourceEnabled);
    EthernetPortDuplex duplexmode = (EthernetPortDuplex)valuetable.getValue(ProtocolPublishers.networkEnabled);
    // This reverses assign: it reads both stored parts back and combines them, with the duplex
    // mode passed first.
    return EthernetDuplexSpeed.fromValues(duplexmode, linkspeed);
  }
}
