package portal.config.ethernet.ce;

import unnamed.ModelSource2;
import unnamed.ValueEvaluator;

final class Gev3SessionProvider
  implements ValueEvaluator
{
  /**
   * Returns the session value for the given model.
   */
  public final Object evaluate(ModelSource2 model)
  {
    return PortSources.sessionValue(model);
  }
}
