/*
 * Holds a named long value that notifies registered listeners when it changes and formats itself
 * for display. Writes through setValue or setObject pass through one change check. Each real
 * change sends one StateEvent to every listener in registration order.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LongValueProperty implements ManagedValue
{
   private long value;
   
   private String name;
   
   private List list = new ArrayList();
   
   private Format format = new DecimalFormat();
   
   public LongValueProperty( String name )
   {
      this( name, 0 );
   }
   
   private LongValueProperty( String name, long initialValue )
   {
      this.name = name;
      this.value = initialValue;
   }
   
   public void setValue( long value )
   {
      // Setting the current value again sends nothing.
      if ( value != this.value )
      {
         this.value = value;
         StateEvent stateEvent = new StateEvent( this, true );
         // Listeners must not add or remove listeners inside stateChanged, since the ArrayList
         // iterator would then throw ConcurrentModificationException; a listener added twice is
         // called twice.
         Iterator iterator = list.iterator();
         while ( iterator.hasNext() )
         {
            StateListener2 listener = (StateListener2)iterator.next();
            listener.stateChanged( stateEvent );
         }
      }
    }
   
   public long getValue()
   {
      return value;
   }
   
   public void addManagedObjectChangeListener( StateListener2 listener )
   {
      list.add( listener );
   }
   
   public void removeManagedObjectChangeListener( StateListener2 listener )
   {
      list.remove( listener );
   }
   
   public String stringValue()
   {
      // Boxes the value and uses the current format, by default a DecimalFormat, so 1234567 shows
      // as 1,234,567 in an English locale.
      return format.format( getObject() );
   }
   
   public void setObject( Object object )
   {
      // The object must be a Long, or the cast throws ClassCastException.
      setValue( ((Long)object).longValue() );
   }
   
   public String getName()
   {
      return name;
   }
   
   public Object getObject()
   {
      return new Long( getValue() );
   }
   
   public void setFormat( Format format )
   {
      this.format = format;
   }
   
   public Format getFormat()
   {
      return format;
   }
}
