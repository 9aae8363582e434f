package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.TableProxyHandler;

import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.ProtocolVariant;

/**
 * The port columns and tables of the Ethernet port configuration screen: the port (slot) key,
 * the slot state, the key and configuration column handles, and the sets of ports that use the
 * DSCP, EXP and VLAN tag priority maps.
 */
public final class CePortColumns {
   /** The port a row belongs to. */
   public static final Column PORT = PortConfigFactory2.portColumn;

   /** The slot of a row; the same key as PORT. */
   public static final Column SLOT = PortConfigFactory2.portColumn;

   /** The state of the slot. */
   public static final Column STATE = MibDefinitions.slotState;

   /** Column handles of the port key table. */
   public static final CePortAndChannelTable.PortKeyTable PORT_KEYS = (CePortAndChannelTable.PortKeyTable)TableProxyHandler.forInterface((new CePortAndChannelTable.PortKeyTable[0]).getClass().getComponentType());

   /** Column handles of the port configuration table, with its capacity limits. */
   public static final CePortAndChannelTable.CePortConfigTable LIMITS = PortConfigFactory2.defaultPortConfig;

   /**
    * The ports that use the DSCP, EXP and tag priority maps. Like MODIFY_UP_MAP_PORTS these are
    * scalar objects; their ids follow on from the other object definitions.
    */
   public static final ObjectDef DSCP_MAP_PORTS = mapPorts(2101, "DSCP_MAP_PORTS");
   public static final ObjectDef EXP_MAP_PORTS = mapPorts(2102, "EXP_MAP_PORTS");
   public static final ObjectDef TAG_MAP_PORTS = mapPorts(2103, "TAG_MAP_PORTS");

   private CePortColumns() {
   }

   private static ObjectDef mapPorts(int id, String name) {
      return new ObjectDef(id, name, (byte)2, 4, true, ProtocolVariant.SNMP, true, "(B_DEFAULT|W_VIEW)");
   }

   public static CePortAndChannelTable.CePortConfigTable configTable(Scope scope) {
      return PortConfigFactory2.getPortConfigTable(scope);
   }

   public static CePortAndChannelTable.PortKeyTable portTable(Scope scope) {
      return PortConfigFactory2.getPortKeyTable(scope);
   }
}
