/*
 * Returns, as the model for the given scope, the first value found there for the trap count
 * setting.
 */
package portal.config.networking;

import portal.publishers.ValueSource2;

import unnamed.ModelProvider;
import unnamed.Scope;

import syviza.definition.MibDefinitions;

final class BackingColumnProvider implements ModelProvider
{
  public final ValueSource2 provideModel(Scope scope)
  {
    return scope.queryFirst(MibDefinitions.trapCountSetting);
  }
}
