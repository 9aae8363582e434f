/*
 * Provides a value source model for a given scope.
 */
package unnamed;

public interface ModelProvider {
   portal.publishers.ValueSource2 provideModel(Scope source);
}
