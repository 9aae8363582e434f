package unnamed;

import portal.publishers.Publisher;

final class BindingFactory implements BridgeFactory {
  public final Publisher createPublisher(Scope scope) {
    SensorPublisherSet set = SensorPublisherSet.create(scope);
    return new EthernetSizeOperator(set.getOutputs(), set.getAverageStream());
  }
}
