/*
 * Turns a list of ComponentInfo into a list of ContextSource rows. It adds one row per qualifying
 * component, plus an extra side A row for a paired component whose side A status is enabled. It
 * always ends with a terminal row of standard type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Transformer2;
import wmt.common.framework.ContextId;
import wmt.common.framework.ContextSide;
import wmt.common.framework.UnitType;

final class ContextEntryBuilder implements Transformer2
{
   ContextEntryBuilder()
   {
   }
   
   public Object transform( Object value )
   {
      List components = (List) value;
      List rows = new ArrayList();
      
      Iterator i = components.iterator();
      while( i.hasNext() )
      {
         ComponentInfo component = (ComponentInfo) i.next();
         // A component qualifies when its expected type is hidden, or when it sits in a slot and
         // its type supports events; any other component adds no rows.
         if ( component.getExpectedComponentType().isHidden() || ( component.getContextId().isSlot() && component.getExpectedComponentType().supportsEvents() ) )
         {
            rows.add( new ContextSource( component.getContextId(), component.getExpectedComponentType() ) );
            if ( component.getExpectedComponentType().isPaired() )
            {
               ScopedMap status = component.getStatusTree();
               // The side A row is added only when the side A node of the component's status tree
               // reports enabled.
               ScopedMap status2 = status.find( ContextSide.A );
               if ( status2.isEnabled() )
               {
                  rows.add( new ContextSource( component.getContextId().withSide( ContextSide.A ), component.getExpectedComponentType() ) );
               }
            }
         }
      }
      
      // Added unconditionally, so even an empty input list yields exactly one row.
      rows.add( new ContextSource( ContextId.terminal, UnitType.STANDARD ) );
      
      return rows;
   }
}
