package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * Span code of a signal as the radio encodes it; NONE (0) stands for no span. MAPPER decodes
 * the codes that a signal table holds.
 */
public final class SpanCode extends EnumBase {
   public static final SpanCode NONE = new SpanCode("None", 0);
   public static final EnumTable MAPPER = new EnumTable("SpanCode", SpanCode.class, new ValueFactory());

   SpanCode(String name, int value) {
      super(name, value);
   }

   /**
    * Makes a SpanCode for codes outside the constants.
    */
   static final class ValueFactory extends UnknownValueFactory {
      public final EnumBase createValue(String name, int value) {
         return new SpanCode(name, value);
      }
   }
}
