package unnamed;

import portal.publishers.Publisher;
import portal.publishers.PublisherFunction;
import portal.publishers.PublisherScope;

/**
 * A function that creates a <code>CircuitConfigEditor</code>
 * for its scope.
 * 
 */
final class WrapperFunction implements PublisherFunction {

  private PublisherScope publisher;

  WrapperFunction(PublisherScope newScope) {
    this.publisher = newScope;
  }

  public final Object evaluate(Publisher[] operands) {
    return new CircuitConfigEditor(this.publisher);
  }
}
