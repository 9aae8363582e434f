/*
 * Enum-style set of five event groups. Each group pairs a label and a category name with the alarm
 * definitions the object registry returns for the group's list of event OIDs. find scans the
 * groups in order and returns the first whose map holds the event's OID. contains and categoryOf
 * build on find, and categoryOf falls back to "DiagTerminalSummary" when no group matches. The
 * static block gathers the constants into $VALUES and registers them with EnumBase.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.EventOID;
import wmt.common.framework.AlarmDefinition;

public final class EventGroup extends EnumBase {
   private final String label;
   /**
    * The constants are built during class initialization, so the registry must already hold its
    * definitions by then; OIDs it cannot resolve are left out of the group.
    */
   private static EventGroup INVALID_SOFTWARE = new EventGroup("INVALID_SOFTWARE", 0, "ConfSoftwareManagement", LocalizedText.INVALID_SOFTWARE.join(new String[0]), EventOID.makeList("7.4.1.2.2.3", "7.3.1.2.2.3", "7.4.1.12.2.2", "7.3.1.12.2.2", "7.4.1.3.2.3.1", "7.4.1.13.2.2.2", "7.4.1.13.3.2.2", "7.3.1.5.2.2", "7.3.1.4.2.2", "7.3.1.10.2.2", "7.3.1.7.2.2", "7.3.1.6.2.2", "7.3.1.3.2.2", "7.3.1.3.2.4.1"));
   private static EventGroup RELOAD_SOFTWARE = new EventGroup("RELOAD_SOFTWARE", 1, "ConfSoftwareManagement", LocalizedText.RELOAD_SOFTWARE.join(new String[0]), EventOID.makeList("7.4.1.16.2.11"));
   private static EventGroup INSUFFICIENT_FLASH_CARD_SPACE = new EventGroup("INSUFFICIENT_FLASH_CARD_SPACE", 2, "", LocalizedText.INSUFFICIENT_FLASH_CARD_SPACE.join(new String[0]), EventOID.makeList("7.3.1.2.2.10"));
   public static final EventGroup FPGA_UNAVAILABLE = new EventGroup("FPGA_UNAVAILABLE", 3, "ConfSoftwareManagement", LocalizedText.FPGA_UNAVAILABLE.join(new String[0]), EventOID.makeList("7.3.1.5.2.3", "7.3.1.4.2.3", "7.3.1.10.2.4", "7.3.1.7.2.3", "7.3.1.12.2.4", "7.3.1.6.2.3", "7.3.1.3.2.5", "7.3.1.16.2.6"));
   private static EventGroup CONFIGURATION_NOT_SUPPORTED = new EventGroup("CONFIGURATION_NOT_SUPPORTED", 4, "ConfEditPlugins", Messages.CONFIGURATION_NOT_SUPPORTED.join(new String[0]), EventOID.makeList(".1.5.2.1", ".1.4.2.1", ".1.7.2.1", ".1.12.2.1", ".1.3.2.1", ".1.6.2.1", "7.4.1.13.1.2.1", "7.4.1.13.2.2.1", "7.4.1.13.3.2.1", "7.3.1.16.2.1"));
   /**
    * Maps each OID to its alarm definition. Only OIDs the registry resolved are kept, so a group's
    * map can hold fewer entries than its OID list.
    */
   private final Map events = new HashMap();
   private final String category;
   private static final EventGroup[] $VALUES;
   private static Class componentClass;

   /**
    * Returns a copy, so callers that iterate the groups cannot reorder or replace the shared
    * array.
    */
   private static EventGroup[] copyValues() {
      return $VALUES.clone();
   }

   /**
    * The name and ordinal go to EnumBase, and the label and category are stored as given. Each OID
    * is looked up once here, not on every call to find.
    */
   private EventGroup(String name, int ordinal, String category, String label, List eventOIDs) {
      super(name, ordinal);
      this.label = label;
      Iterator iterator = eventOIDs.iterator();

      while(iterator.hasNext()) {
         EventOID oid = (EventOID)iterator.next();
         AlarmDefinition event = ObjectDefinitionRegistry.getInstance().getEventObject(oid);
         if (event != null) {
            this.events.put(oid, event);
         }
      }

      this.category = category;
   }

   public static boolean contains(AlarmDefinition event) {
      return find(event) != null;
   }

   /**
    * A null event yields null. Otherwise a linear scan over a copy of the groups matches on the
    * event's OID, not on the definition object itself.
    */
   public static EventGroup find(AlarmDefinition event) {
      if (event == null) {
         return null;
      } else {
         EventGroup[] groups;
         int count = (groups = copyValues()).length;

         for(int i = 0; i < count; ++i) {
            EventGroup group = groups[i];
            if (group.events.containsKey(event.getOid())) {
               return group;
            }
         }

         return null;
      }
   }

   /**
    * Null events and events in no group get "DiagTerminalSummary". INSUFFICIENT_FLASH_CARD_SPACE
    * has an empty category, and that empty string is returned as it is.
    */
   public static String categoryOf(AlarmDefinition event) {
      EventGroup group = find(event);
      return group != null ? group.category : "DiagTerminalSummary";
   }

   public final String getLabel() {
      return this.label;
   }

   /**
    * Returns a fresh set of the definitions, so changes to the set do not touch the group's map.
    */
   public final Set getEvents() {
      return new HashSet(this.events.values());
   }

   public final String getCategory() {
      return this.category;
   }

   static {
      // The order in this array fixes which group find returns when an OID sits in more than one
      // group.
      $VALUES = new EventGroup[]{INVALID_SOFTWARE, RELOAD_SOFTWARE, INSUFFICIENT_FLASH_CARD_SPACE, FPGA_UNAVAILABLE, CONFIGURATION_NOT_SUPPORTED};
      // Registers the constants with the enum support base class.
      EventGroup[] values = copyValues();
      Class componentType;
      // componentClass caches the array component type, which is taken from an empty EventGroup
      // array the first time it is needed.
      if ((componentType = componentClass) == null) {
         componentType = new EventGroup[0].getClass().getComponentType();
         componentClass = componentType;
      }

      EnumBase.registerValues(values, componentType);
   }
}
