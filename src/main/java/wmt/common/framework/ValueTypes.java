package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * The value types shared by publishers whose values carry no enumeration of their own. DEFAULT
 * decodes any encoding into a value named after that encoding.
 */
public final class ValueTypes {
   public static final ValueType DEFAULT = new ValueType("Default", Code.class, new CodeFactory());

   private ValueTypes() {
   }

   /**
    * A value of the default type: one encoding, named after it.
    */
   static final class Code extends EnumBase {
      Code(String name, int value) {
         super(name, value);
      }
   }

   /**
    * Makes the default type's value for each encoding it meets.
    */
   static final class CodeFactory extends UnknownValueFactory {
      public final EnumBase createValue(String name, int value) {
         return new Code(name, value);
      }
   }
}
