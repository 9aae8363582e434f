/*
 * Evaluates a model scope to its session value through PortSources.
 */
package portal.config.ethernet.ce;

import unnamed.Scope;
import unnamed.ValueEvaluator;

final class Gev3SessionProvider
  implements ValueEvaluator
{
  public final Object evaluate(Scope model)
  {
    return PortSources.sessionValue(model);
  }
}
