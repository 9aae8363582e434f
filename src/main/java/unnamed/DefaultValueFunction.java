package unnamed;

/**
 * Ignores the evaluate argument and always applies a default filter to the source.
 */
final class DefaultValueFunction
   implements portal.publishers.ValueFunction
{

   private portal.publishers.Publisher source;

   DefaultValueFunction(portal.publishers.Publisher source)
   {
      this.source = source;
   }

   public final Object evaluate(portal.publishers.Publisher[] publishers)
   {
      return AlarmTreePublisher.toXml(
         source,
         new AcceptAllFilter());
   }

}
