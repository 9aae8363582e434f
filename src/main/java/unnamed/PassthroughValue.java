/*
 * Evaluates to whatever source.buildEntries returns, building it anew on every evaluation and
 * ignoring the sources passed in.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class PassthroughValue implements Evaluator2 {
   private Factories source;

   private PassthroughValue(Factories source, byte unused) {
      this.source = source;
   }

   public final Object evaluate(ValueSource2[] sources) {
      return this.source.buildEntries();
   }

   PassthroughValue(Factories source) {
      this(source, (byte)0);
   }
}
