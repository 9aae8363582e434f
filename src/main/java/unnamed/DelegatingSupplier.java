/*
 * Returns the delegate's current content on every get call; the panel and view-context arguments
 * are not stored.
 */
package unnamed;

final class DelegatingSupplier implements ValueSupplier {
   private ReportViewContract delegate;

   DelegatingSupplier(TabbedConfigPanel2 panel, ViewContext viewContext, ReportViewContract delegate) {
      this.delegate = delegate;
   }

   public final Object get() {
      return this.delegate.getContent();
   }
}
