/*
 * Supplies each scope's model from PublisherFactory14.createJoinedOrLinked and adds nothing of its
 * own.
 */
package unnamed;

final class RecordToDataConverter implements ModelProvider {

  public final portal.publishers.ValueSource2 provideModel(Scope scope) {
    return PublisherFactory14.createJoinedOrLinked(scope);
  }
}
