/*
 * Model provider that, for each scope asked for, returns the publisher from
 * PublisherFactory14.createFallbackOrDefault.
 */
package unnamed;

final class DefaultDataFactory
   implements ModelProvider
{
   DefaultDataFactory() { }

   public portal.publishers.ValueSource2 provideModel(Scope scope)
      {
         return(PublisherFactory14.createFallbackOrDefault(scope));
      }
}
