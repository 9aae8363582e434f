/*
 * Colours the owner's view with the link severity's colour while a severity is present and the
 * view is enabled, and with the indeterminate severity's colour otherwise.
 */
package unnamed;

final class BackgroundUpdater implements Refreshable3
{
   private StatusIndicator owner;
   
   BackgroundUpdater(StatusIndicator owner)
      {
         this.owner = owner;
      }

   public void getSources()
      {
         if (owner.linkPublisher.hasValue() && owner.view.isEnabled())
            owner.view.setBackground(((wmt.common.framework.Severity) owner.linkPublisher.getValue()).getColor());
         else
            owner.view.setBackground(wmt.common.framework.Severity.INDETERMINATE.getColor());
         
      }
}
