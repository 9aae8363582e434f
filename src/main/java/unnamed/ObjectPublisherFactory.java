/*
 * Supplies a model for each Scope by passing the request to SynchChannels.objectPublisher.
 */
package unnamed;

final class ObjectPublisherFactory implements ModelProvider {

  ObjectPublisherFactory(ServicePanel owner) {
  }

  public final portal.publishers.ValueSource2 provideModel(Scope p) {
    return SynchChannels.objectPublisher(p);
  }
}
