/*
 * Evaluator that turns its one source into XML through AlarmTreePublisher.toXml. It passes a fresh
 * AcceptAllFilter on each evaluation.
 */
package unnamed;

final class DefaultValueFunction
   implements portal.publishers.Evaluator2
{

   private portal.publishers.ValueSource2 source;

   DefaultValueFunction(portal.publishers.ValueSource2 source)
   {
      this.source = source;
   }

   public final Object evaluate(portal.publishers.ValueSource2[] publishers)
   {
      return AlarmTreePublisher.toXml(
         source,
         new AcceptAllFilter());
   }

}
