/*
 * Returns the icon of the UnitType held by the agent source and ignores the sources passed to
 * evaluate. A null value throws NullPointerException.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.UnitType;

final class AgentNameProvider implements Evaluator2 {
   private ValueSource2 agentSource;

   AgentNameProvider(UnitStatusPanel owner, ValueSource2 agentSource) {
      this.agentSource = agentSource;
   }

   public final Object evaluate(ValueSource2[] sources) {
      return ((UnitType)this.agentSource.getValue()).getIcon();
   }
}
