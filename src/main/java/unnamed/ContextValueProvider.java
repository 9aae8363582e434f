/*
 * Supplies the cell values of one alarm table row by column: the context id, the event group's
 * label, or the alarm view itself.
 */
package unnamed;

import portal.publishers.Column;
import wmt.common.framework.ContextId;

final class ContextValueProvider implements Expression
{
   // The component to work with.
   private ContextId _context;
   
   // The definition to work with.
   private AlarmView _def;
   
   public ContextValueProvider( ContextId context, AlarmView def )
   {
      _context = context;
      _def = def;
   }
   
   public Object get( Column column )
   {
      if ( AllActiveAlarmsModel.CONTEXT_COLUMN.equals( column ) )
      {
         return _context;
      }
      if ( AllActiveAlarmsModel.NAME_COLUMN.equals( column ) )
      {
         // The label comes from the event group found for the view's definition; when no group is
         // found, the cell shows an empty string.
         EventGroup group = EventGroup.find( _def.getDefinition() );
         if ( group == null )
         {
            return "";  // Strange, hopefully this won't happen.
         }
         return group.getLabel();
      }
      if ( AllActiveAlarmsModel.ALARM_COLUMN.equals( column ) )
      {
         return _def;
      }
      // The alarm column and any unrecognized column both return the view.
      return _def;
   }

   public boolean equals( Object obj )
   {
      // Both equals and hashCode delegate to ReflectionUtil, so a change to one should be mirrored
      // in the other.
      return ReflectionUtil.fieldsEqual( this, obj );
   }
   
   public int hashCode()
   {
      return ReflectionUtil.computeHashCode( this );
   }

}
