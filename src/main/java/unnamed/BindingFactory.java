package unnamed;

import portal.publishers.ValueSource2;

final class BindingFactory implements BridgeFactory {
  public final ValueSource2 createPublisher(Scope scope) {
    SensorPublisherSet set = SensorPublisherSet.create(scope);
    return new EthernetSizeOperator(set.getOutputs(), set.getAverageStream());
  }
}
