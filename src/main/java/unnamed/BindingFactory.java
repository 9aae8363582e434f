/*
 * Builds an operation for a scope by creating the scope's sensor publisher set and passing its
 * outputs and average stream to a new Ethernet size operator.
 */
package unnamed;

import portal.publishers.Operation;

final class BindingFactory implements BridgeFactory {
  public final Operation create(Scope scope) {
    SensorPublisherSet set = SensorPublisherSet.create(scope);
    return new EthernetSizeOperator(set.getOutputs(), set.getAverageStream());
  }
}
