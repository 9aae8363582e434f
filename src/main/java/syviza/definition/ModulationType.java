/*
 * Defines the radio modulation values as constants, each pairing a display name with a code from 0
 * to 20, plus ANY, and builds the EnumTable TYPE over this class with
 * ModulationTypeConstantFactory. compareTo orders values by code, and getDisplayName and describe
 * both return the inherited getDisplay text.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class ModulationType extends EnumBase {
   public static final ModulationType NONE = new ModulationType("None", 0, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType FSK_4 = new ModulationType("4FSK", 1, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType FSK_8 = new ModulationType("8FSK", 2, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType FSK_16 = new ModulationType("16FSK", 3, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QPSK = new ModulationType("QPSK", 4, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType PSK_8 = new ModulationType("8PSK", 5, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QAM_16 = new ModulationType("16QAM", 6, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QAM_32 = new ModulationType("32QAM", 7, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QAM_64 = new ModulationType("64QAM", 8, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QAM_128 = new ModulationType("128QAM", 9, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QAM_256 = new ModulationType("256QAM", 10, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QAM_512 = new ModulationType("512QAM", 11, new AttributeMapUtil[0], (byte)0);
   /**
    * ADAPTIVE and ADAPTIVE_2 share the display name "Adaptive" but have different codes, 12 and
    * 14, so the name alone does not tell them apart.
    */
   public static final ModulationType ADAPTIVE = new ModulationType("Adaptive", 12, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType CPM_4 = new ModulationType("4CPM", 13, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType ADAPTIVE_2 = new ModulationType("Adaptive", 14, new AttributeMapUtil[0], (byte)0);
   /**
    * The Max Gain codes 15 to 20 do not follow constellation size: 256QAM Max Gain is 18 and
    * 128QAM Max Gain is 19, so compareTo sorts 256QAM before 128QAM within this group.
    */
   public static final ModulationType QPSK_MAX_GAIN = new ModulationType("QPSK Max Gain", 15, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QAM_16_MAX_GAIN = new ModulationType("16QAM Max Gain", 16, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QAM_64_MAX_GAIN = new ModulationType("64QAM Max Gain", 17, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QAM_256_MAX_GAIN = new ModulationType("256QAM Max Gain", 18, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QAM_128_MAX_GAIN = new ModulationType("128QAM Max Gain", 19, new AttributeMapUtil[0], (byte)0);
   public static final ModulationType QAM_32_MAX_GAIN = new ModulationType("32QAM Max Gain", 20, new AttributeMapUtil[0], (byte)0);
   /**
    * An unspecified modulation, standing for every modulation; its code -1 is none of the radio's.
    */
   public static final ModulationType ANY = new ModulationType("Any", -1, new AttributeMapUtil[0], (byte)0);
   /**
    * Assigned in the static block below, which Java runs after every constant above, so the table
    * is built once all twenty-two values exist.
    */
   public static final EnumTable TYPE;
   private static Class enumClass;

   static {
      // resolve the runtime class once and cache it
      Class componentType;
      if ((componentType = enumClass) == null) {
         componentType = enumClass = (new ModulationType[0]).getClass().getComponentType();
      }

      // A value missing from this list is created through ModulationTypeConstantFactory.
      TYPE = new EnumTable("ModulationType", componentType, new ModulationTypeConstantFactory());
   }

   /**
    * The byte argument is not read; the empty arrays passed in this class become empty attribute
    * maps through AttributeMapUtil.merge.
    */
   private ModulationType(String name, int value, AttributeMapUtil[] attributes, byte marker) {
      super(name, value);
      this.setAttributes(AttributeMapUtil.merge(attributes));
   }

   ModulationType(String name, int value, AttributeMapUtil[] attributes) {
      this(name, value, attributes, (byte)0);
   }

   /**
    * Orders modulations by their protocol code.
    */
   public final int compareTo(ModulationType other) {
      // Example: QAM_16 (6) against QAM_64 (8) gives 6 - 8 = -2, so 16QAM sorts first; ANY (-1)
      // sorts before NONE (0).
      return this.getCode() - other.getCode();
   }

   public final String getDisplayName() {
      return this.getDisplay();
   }

   /**
    * Gives the same text as getDisplayName, since both return the inherited getDisplay.
    */
   public final String describe() {
      return this.getDisplay();
   }
}
