/*
 * Evaluator that ignores its operands and returns the code of the ConfigOption currently held by
 * its source, boxed in an IntHolder.
 */
package portal.config.dac.smx;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

import wmt.common.framework.ConfigOption;

final class DacSmxSource implements Evaluator2 {
   private ValueSource2 source;


   DacSmxSource(ValueSource2 source) {
      this.source = source;
   }

   public final Object evaluate(ValueSource2[] operands) {
      // Throws ClassCastException if the source holds anything other than a ConfigOption.
      return new IntHolder(((ConfigOption)this.source.getValue()).getCode());
   }
}
