/*
 * Defines the two CE diagnostic mode values, Switch Facing (0) and Bus Facing (1), and builds the
 * EnumTable TYPE over this class with CeDiagModeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class CeDiagMode extends EnumBase {
   public static final EnumTable TYPE;
   private static Class enumClass;

   static {
      // Neither value is kept in a field, so TYPE is the only public handle this class gives to
      // them.
      new CeDiagMode("Switch Facing", 0, new AttributeMapUtil[0], (byte)0);
      new CeDiagMode("Bus Facing", 1, new AttributeMapUtil[0], (byte)0);
      // resolve the runtime class once and cache it
      Class componentType;
      if ((componentType = enumClass) == null) {
         componentType = enumClass = (new CeDiagMode[0]).getClass().getComponentType();
      }

      TYPE = new EnumTable("CeDiagMode", componentType, new CeDiagModeFactory());
   }

   private CeDiagMode(String name, int value, AttributeMapUtil[] attributes, byte marker) {
      super(name, value);
      this.setAttributes(AttributeMapUtil.merge(attributes));
   }

   CeDiagMode(String name, int value, AttributeMapUtil[] attributes) {
      this(name, value, attributes, (byte)0);
   }
}
