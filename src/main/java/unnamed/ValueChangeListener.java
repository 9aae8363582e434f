/*
 * Property listener that, on any change event, passes the owner's linkPublisher value back into
 * linkPublisher.matches; the contents of the event are not read.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ValueChangeListener implements PropertyChangeListener
   {
      private StatusIndicator owner;

      ValueChangeListener(StatusIndicator owner)
         {
            this.owner = owner;
         }

      public void propertyChange(PropertyChangeEvent e)
         {
            owner.linkPublisher.matches(owner.linkPublisher.getValue());
         }
   }
