/*
 * Defines the five network-sync source states, Available (0) through Wait to restore (4), and
 * builds the EnumTable TYPE over this class with LinkModeFactory. None of the states is held in a
 * field, so TYPE is the only public way this class gives to reach them.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class NetSyncSourceState extends EnumBase {
   public static final EnumTable TYPE;
   private static Class enumClass;

   static {
      new NetSyncSourceState("Available", 0, new AttributeMapUtil[0], (byte)0);
      new NetSyncSourceState("Not Available", 1, new AttributeMapUtil[0], (byte)0);
      new NetSyncSourceState("Fail", 2, new AttributeMapUtil[0], (byte)0);
      new NetSyncSourceState("Holdoff", 3, new AttributeMapUtil[0], (byte)0);
      new NetSyncSourceState("Wait to restore", 4, new AttributeMapUtil[0], (byte)0);
      // resolve the runtime class once and cache it
      Class componentType;
      if ((componentType = enumClass) == null) {
         componentType = enumClass = (new NetSyncSourceState[0]).getClass().getComponentType();
      }

      // A state value that is not listed is created by LinkModeFactory.
      TYPE = new EnumTable("NetSyncSourceState", componentType, new LinkModeFactory());
   }

   /**
    * The byte argument is not read; the empty attribute arrays passed in this class become empty
    * maps through AttributeMapUtil.merge.
    */
   private NetSyncSourceState(String name, int value, AttributeMapUtil[] attributes, byte marker) {
      super(name, value);
      this.setAttributes(AttributeMapUtil.merge(attributes));
   }

   NetSyncSourceState(String name, int value, AttributeMapUtil[] attributes) {
      this(name, value, attributes, (byte)0);
   }
}
