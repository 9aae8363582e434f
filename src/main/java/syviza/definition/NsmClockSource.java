/*
 * Defines the seven NSM clock sources, internal clock (0), tributaries 1 to 4 (codes 1 to 4), trib
 * fail-over (5) and bus (6), and builds the EnumTable TYPE over this class with
 * NsmClockSourceConstantFactory. EnumTypeRegistry returns TYPE for the name ENUM_NSM_CLOCK_SOURCE.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class NsmClockSource extends EnumBase {
   public static final EnumTable TYPE;
   private static Class enumClass;

   static {
      // Each code equals the value's position in this list, and none of the values is held in a
      // field.
      new NsmClockSource("Internal Clock", 0, new AttributeMapUtil[0], (byte)0);
      new NsmClockSource("Trib 1 (BNC)", 1, new AttributeMapUtil[0], (byte)0);
      new NsmClockSource("Trib 2 (RJ45)", 2, new AttributeMapUtil[0], (byte)0);
      new NsmClockSource("Trib 3 (RJ45)", 3, new AttributeMapUtil[0], (byte)0);
      new NsmClockSource("Trib 4 (RJ45)", 4, new AttributeMapUtil[0], (byte)0);
      new NsmClockSource("Trib Fail Over", 5, new AttributeMapUtil[0], (byte)0);
      new NsmClockSource("Bus", 6, new AttributeMapUtil[0], (byte)0);
      // resolve the runtime class once and cache it
      Class componentType;
      if ((componentType = enumClass) == null) {
         componentType = enumClass = (new NsmClockSource[0]).getClass().getComponentType();
      }

      TYPE = new EnumTable("NsmClockSource", componentType, new NsmClockSourceConstantFactory());
   }

   /**
    * The byte argument is not read; the empty arrays passed here become empty attribute maps.
    */
   private NsmClockSource(String name, int value, AttributeMapUtil[] attributes, byte marker) {
      super(name, value);
      this.setAttributes(AttributeMapUtil.merge(attributes));
   }

   NsmClockSource(String name, int value, AttributeMapUtil[] attributes) {
      this(name, value, attributes, (byte)0);
   }
}
