/*
 * A managed component that holds one on or off option, starting off, and registers its handler
 * task with the base class.
 */
package unnamed;

import wmt.common.framework.ManagedBase;
import wmt.common.framework.ManagedComponent;
import wmt.common.framework.DataSource;

public final class ToggleableObject extends ManagedBase implements Toggleable, ManagedComponent
{
   private boolean enabled = false;

   private ToggleOptionTask handler;
   
   public ToggleableObject( final DataSource context )
   {
      super( context );
   }
   
   public boolean isValue()
   {
      return enabled;
   }

   public void setValue( boolean enabled )
   {
      // Only a real change updates the flag and calls notifyChanged(true), so repeated sets send
      // no notification.
      if ( this.enabled != enabled )
      {
         this.enabled = enabled;
         notifyChanged( true );
      }
   }

   /** Sets the task that reads and writes the option on the terminal. */
   public void setHandler( final ToggleOptionTask handler )
   {
      this.handler = handler;
      // Registers the same task with the base class.
      setTask( handler );
   }
}
