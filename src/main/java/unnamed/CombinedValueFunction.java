package unnamed;

/**
 * Uses only the two publishers given to the constructor and ignores the array passed to evaluate.
 * The second publisher's value must be an ObjectFilter.
 */
final class CombinedValueFunction
   implements portal.publishers.ValueFunction
{

   private portal.publishers.Publisher first;
   private portal.publishers.Publisher second;

   CombinedValueFunction(
      portal.publishers.Publisher first,
      portal.publishers.Publisher second)
   {
      this.first = first;
      this.second = second;
   }

   public final Object evaluate(portal.publishers.Publisher[] publishers)
   {
      return AlarmTreePublisher.toXml(
         first,
         (ObjectFilter)second.getValue());
   }

}
