/*
 * Model provider that returns, for each scope, the publisher from
 * PublisherFactory14.createLimitedOrMapped.
 */
package unnamed;

final class SourceDataFactory
   implements ModelProvider
{
   SourceDataFactory() { }

   public portal.publishers.ValueSource2 provideModel(Scope scope)
      {
         return(PublisherFactory14.createLimitedOrMapped(scope));
      }
}
