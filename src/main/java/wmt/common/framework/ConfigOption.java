package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * A configuration option of a DAC SMX card, as its general setting holds it: a code and the
 * label it is shown by. TYPE turns the setting's code into its option. The code counts the
 * tributaries the card runs, and as the rate the card's slot offers (PortLinkFactory) the option
 * is that many multiples of the default rate.
 */
public final class ConfigOption extends Rate {
   public static final EnumTable TYPE = new EnumTable("ConfigOption", ConfigOption.class, new ValueFactory());

   private final int code;

   ConfigOption(String name, int value) {
      super(name, DEFAULT_RATE.getUnitRate(), value);
      this.code = value;
   }

   /** The setting's code, not the place among the line units. */
   public final int getCode() {
      return code;
   }

   /**
    * Makes the ConfigOption of a code.
    */
   static final class ValueFactory extends UnknownValueFactory {
      public final EnumBase createValue(String name, int value) {
         return new ConfigOption(name, value);
      }
   }
}
