package unnamed;

import portal.publishers.ValueSource2;

/**
 * Ignores the panel and builds the primary publisher from the model.
 */
final class PublisherFactory8 implements ModelProvider {
  PublisherFactory8(ServicePanel servicepanel) {}

  /** A factory made without a panel, as for the unit factories. */
  PublisherFactory8() {}

  public final ValueSource2 provideModel(Scope model) {
    return OperationPlanner.buildPrimary(model);
  }
}
