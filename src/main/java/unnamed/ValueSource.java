package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.Definitions;

/**
 * Model provider that exposes the port group value of a scope.
 */
final class ValueSource implements ModelProvider
{

   ValueSource(final PortSettingsPanel outer)
   {
   }

   public final ValueSource2 provideModel(final Scope context)
   {
      // Only the first port group value found in the scope is returned.
      return context.queryFirst(Definitions.portGroupValue);
   }
}
