/*
 * Copies the value of one publisher into another when run. getSources names only the source as the
 * publisher the copy depends on.
 */
package unnamed;

final class PublisherCopyTask
   implements portal.publishers.PublisherRunnable
{

   private portal.publishers.ValueSource2 source;
   private portal.publishers.ValueSource2 target;

   PublisherCopyTask(
      portal.publishers.ValueSource2 source
      , portal.publishers.ValueSource2 target)
   {
      this.source = source;
      this.target = target;
   }

   public final portal.publishers.PublishedValue2[] getSources()
   {
      return new portal.publishers.PublishedValue2[]{ source };
   }

   public final void run()
   {
      target.setValue(source.getValue());
   }

}
