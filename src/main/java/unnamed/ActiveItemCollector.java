/*
 * Evaluates to a list of display options for the framework context held by the scope. The list is
 * empty unless that context is a slot whose state, resolved through the factories, is not online;
 * in that case it holds only UNAVAILABLE.
 */
package unnamed;

import java.util.ArrayList;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.DisplayOption;

final class ActiveItemCollector implements Evaluator2 {
   private Scope source;
   private Factories resolver;

   ActiveItemCollector(ModulePanel panel, Scope source, Factories resolver) {
      this.source = source;
      this.resolver = resolver;
   }

   public final Object evaluate(ValueSource2[] values) {
      wmt.common.framework.ContextId id = this.source.getFramework();
      ArrayList resultIcons = new ArrayList();
      if (id.isSlot() && !this.resolver.forContext(id).getState().isOnline()) {
         resultIcons.add(DisplayOption.UNAVAILABLE);
      }

      return resultIcons;
   }
}
