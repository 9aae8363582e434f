/*
 * Combines a Severity with a boolean. Any severity other than medium passes through unchanged.
 * Medium becomes unset when the second source is true, and stays medium otherwise.
 */
package unnamed;

class ResultCombiner implements portal.publishers.Evaluator2 {
   private ResultCombiner(byte marker) {
   }

   public final Object evaluate(portal.publishers.ValueSource2[] sources) {
      Severity severity;
      if ((severity = (Severity)sources[0].getValue()) != Severity.medium) {
         return severity;
      } else {
         boolean flag;
         return (flag = (Boolean)sources[1].getValue()) ? Severity.unset : Severity.medium;
      }
   }

   ResultCombiner() {
      this((byte)0);
   }
}
