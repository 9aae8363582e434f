/*
 * Evaluator that ignores its source values and builds a new ScopedProvider from the scope and
 * registry fixed at construction, so each evaluation yields a fresh provider.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Factory for {@link ScopedProvider}.
 */
final class ProviderFactory2
  implements Evaluator2
{
  private Scope source;
  private Factories registry;

  /**
   * Create a ProviderFactory2 object.
   */
  ProviderFactory2(Scope source, Factories registry)
  {
    this.source = source;
    this.registry = registry;
  }

  public Object evaluate(ValueSource2[] sourceElements)
  {
    return new ScopedProvider(this.source, this.registry);
  }
}
