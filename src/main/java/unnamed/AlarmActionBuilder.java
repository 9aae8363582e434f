/*
 * Builds the property row for a new port configuration from a PortConfigPanel's state. It first
 * reads the routing mode from the panel's context into the panel's mode field, which updates the
 * panel as a side effect. With existing rows it copies VLAN, tagging, priority, link mode,
 * negotiation, flow control, enabled and MTU from the last row, and adds RoutingType.DISABLED, an
 * empty key array and a VID from PortKeys.findUnusedVid. With no rows it builds a config from only
 * the interface code and the mode.
 */
package unnamed;

import java.util.List;

import portal.alarms.alarmactions.RowSource;
import portal.publishers.ConstantValue;
import portal.publishers.RowMap;
import syviza.definition.ObjectAttributes;

final class AlarmActionBuilder implements RowSource {
  private PortConfigPanel state;

  AlarmActionBuilder(PortConfigPanel portConfigPanel) {
    state = portConfigPanel;
  }

  public final RowMap buildRows(List list) {
    IntHolder menu = (IntHolder) state.context.sourceFor(ObjectAttributes.routingMode).getValue();
    state.mode = RoutingType.fromValue(menu.intValue());
    PortConfig mode;
    if (list.size() > 0) {
      boolean aflag;
      // Under VID routing the new entry is always VID-routed; otherwise it inherits the last row's
      // flag.
      if (state.mode.equals(RoutingType.VID_ROUTING)) {
        aflag = true;
      } else {
        aflag = ((Boolean) ((RowMap) list.get(list.size() - 1)).get(ObjectAttributes.vidRouted)).booleanValue();
      }
      mode = new PortConfig(
          InterfaceType2.fromCode(state.count.intValue()),
          "",
          RoutingType.DISABLED,
          new KeyField[0],
          ((IntHolder) ((RowMap) list.get(list.size() - 1)).get(ObjectAttributes.vlanId)).intValue(),
          ((Boolean) ((RowMap) list.get(list.size() - 1)).get(ObjectAttributes.tagged)).booleanValue(),
          ((IntHolder) ((RowMap) list.get(list.size() - 1)).get(ObjectAttributes.priority)).intValue(),
          SequenceSize.fromValue(((IntHolder) ((RowMap) list.get(list.size() - 1)).get(ObjectAttributes.linkMode)).intValue()),
          ((Boolean) ((RowMap) list.get(list.size() - 1)).get(ObjectAttributes.autoNegotiate)).booleanValue(),
          ((Boolean) ((RowMap) list.get(list.size() - 1)).get(ObjectAttributes.flowControl)).booleanValue(),
          ((Boolean) ((RowMap) list.get(list.size() - 1)).get(ObjectAttributes.enabled)).booleanValue(),
          ((IntHolder) ((RowMap) list.get(list.size() - 1)).get(ObjectAttributes.mtu)).intValue(),
          aflag,
          PortKeys.findUnusedVid(state.publishers, ConstantValue.DEFAULT, false).intValue(),
          true);
    } else {
      mode = new PortConfig(InterfaceType2.fromCode(state.count.intValue()),
          state.mode,
          true);
    }
    return new RowMap(mode.toProperties());
  }
}
