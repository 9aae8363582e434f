/*
 * Evaluator that builds XML from the first source through AlarmTreePublisher.toXml. It uses the
 * current value of the second source, cast to ObjectFilter, as the filter, so a value of any other
 * type throws ClassCastException.
 */
package unnamed;

final class CombinedValueFunction
   implements portal.publishers.Evaluator2
{

   private portal.publishers.ValueSource2 first;
   private portal.publishers.ValueSource2 second;

   CombinedValueFunction(
      portal.publishers.ValueSource2 first,
      portal.publishers.ValueSource2 second)
   {
      this.first = first;
      this.second = second;
   }

   public final Object evaluate(portal.publishers.ValueSource2[] publishers)
   {
      return AlarmTreePublisher.toXml(
         first,
         (ObjectFilter)second.getValue());
   }

}
