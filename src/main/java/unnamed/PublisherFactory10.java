/*
 * Builds slot-mapping publishers for a scope from an evaluator, scope options and a lookup that
 * belongs to this factory. The ItemSource2 constructor first wraps the items in a
 * ForwardingMapping.
 */
package unnamed;

import portal.publishers.ValueSource2;

public final class PublisherFactory10
{
  private final Evaluator3 source;
  private final ItemLookup cache;
  private final ScopeKey options;
  
  public PublisherFactory10(final ItemSource2 items, final ScopeKey options) {
    this(new ForwardingMapping(items), options);
  }
  
  public PublisherFactory10(final Evaluator3 source, final ScopeKey options) {
    this.source = source;
    this.options = options;
    // The lookup is created once per factory and is passed to every publisher built by
    // buildPublisher.
    this.cache = new DefaultItemLookup();
  }
  
  public final ValueSource2 buildPublisher(final Scope scope) {
    return SlotMapping.build(scope, this.cache, this.source, false, this.options);
  }
}
