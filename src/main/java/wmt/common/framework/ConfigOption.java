package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * A configuration option of a DAC SMX card, as its general setting holds it: a code and the
 * label it is shown by. TYPE turns the setting's code into its option.
 */
public final class ConfigOption extends EnumBase {
   public static final EnumTable TYPE = new EnumTable("ConfigOption", ConfigOption.class, new ValueFactory());

   ConfigOption(String name, int value) {
      super(name, value);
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
