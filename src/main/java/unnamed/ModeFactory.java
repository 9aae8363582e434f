/*
 * Model provider that passes each scope, with the flag fixed at construction, to
 * PublisherFactory14.createToggled.
 */
package unnamed;

final class ModeFactory
   implements ModelProvider
{
   private boolean flag;

   ModeFactory(boolean flag)
      {
         this.flag = flag;
      }

   public portal.publishers.ValueSource2 provideModel(Scope scope)
      {
         return(PublisherFactory14.createToggled(scope, flag));
      }
}
