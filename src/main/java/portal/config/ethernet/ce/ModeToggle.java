/*
 * Maps the integer code held by a source to one of three HoldoverType modes, and passes a newly
 * chosen mode's code back to the source.
 */
package portal.config.ethernet.ce;

import portal.publishers.PublishedValue2;
import portal.publishers.InvertibleOperation;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

/**
 * Exposes the source's integer code as a HoldoverType and writes a chosen mode back.
 */
final class ModeToggle implements InvertibleOperation {
   private ValueSource2 source;

   ModeToggle(ValueSource2 source) {
      this.source = source;
   }

   public final PublishedValue2[] getOperands() {
      return new PublishedValue2[]{this.source};
   }

   /**
    * A code equal to DISABLED gives DISABLED, one equal to ZERO gives ZERO, and any other code
    * falls back to TEN.
    */
   private HoldoverType currentMode() {
      if (((IntHolder)this.source.getValue()).intValue() == HoldoverType.DISABLED.getCode()) {
         return HoldoverType.DISABLED;
      } else {
         return ((IntHolder)this.source.getValue()).intValue() == HoldoverType.ZERO.getCode() ? HoldoverType.ZERO : HoldoverType.TEN;
      }
   }

   public final void inverse(Object value) {
      HoldoverType mode = (HoldoverType)value;
      // An unchanged mode is not passed back, so reselecting the current mode makes no call to
      // source.matches.
      if (!mode.equals(this.currentMode())) {
         this.source.matches(new IntHolder(mode.getCode()));
      }

   }

   public final Object operate() {
      return this.currentMode();
   }
}
