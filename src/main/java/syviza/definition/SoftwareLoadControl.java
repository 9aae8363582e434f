/*
 * Defines eighteen software-load values with codes 0 to 17. Codes 0 to 6 name actions from RESET
 * to FORCE_ACTIVATE; codes 7 to 17 name IDLE, the values ending in OK, WARNING or ERROR, and
 * WAITING_TO_ACTIVATE. None is held in a field; they are reached through the EnumTable TYPE, built
 * with SoftwareLoadControlFactory, and getStatus reports each value's code.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SoftwareLoadControl extends EnumBase {
   public static final EnumTable TYPE;
   private static Class enumClass;

   static {
      // Codes run from 0 with no gaps, so each value's code is its position in this list.
      new SoftwareLoadControl("RESET", 0, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("LOAD", 1, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("ACTIVATE", 2, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("LOAD_AND_ACTIVATE", 3, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("ROLLBACK", 4, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("FORCE_LOAD", 5, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("FORCE_ACTIVATE", 6, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("IDLE", 7, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("LOAD_OK", 8, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("ACTIVATE_OK", 9, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("ROLLBACK_OK", 10, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("LOAD_WARNING", 11, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("ACTIVATE_WARNING", 12, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("COMPATIBILITY_ERROR", 13, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("LOAD_ERROR", 14, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("ACTIVATE_ERROR", 15, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("ROLLBACK_ERROR", 16, new AttributeMapUtil[0], (byte)0);
      new SoftwareLoadControl("WAITING_TO_ACTIVATE", 17, new AttributeMapUtil[0], (byte)0);
      // resolve the runtime class once and cache it
      Class componentType;
      if ((componentType = enumClass) == null) {
         componentType = enumClass = (new SoftwareLoadControl[0]).getClass().getComponentType();
      }

      TYPE = new EnumTable("SoftwareLoadControl", componentType, new SoftwareLoadControlFactory());
   }

   /**
    * The byte argument is not read; the empty arrays passed here become empty attribute maps
    * through AttributeMapUtil.merge.
    */
   private SoftwareLoadControl(String name, int value, AttributeMapUtil[] attributes, byte marker) {
      super(name, value);
      this.setAttributes(AttributeMapUtil.merge(attributes));
   }

   SoftwareLoadControl(String name, int value, AttributeMapUtil[] attributes) {
      this(name, value, attributes, (byte)0);
   }

   /**
    * The state or result number of this value, 0 to 17, as the LED panel reads it.
    */
   public final int getStatus() {
      // Returns the same int as getCode, so LOAD_AND_ACTIVATE gives 3. A value made later through
      // the package-level constructor reports whatever code it was given, which can fall outside 0
      // to 17.
      return this.getCode();
   }
}
