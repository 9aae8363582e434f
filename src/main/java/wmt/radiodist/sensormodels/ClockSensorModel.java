/*
 * Keeps a date and time zone for the clock, starting from the JVM's current time and default zone;
 * refreshFromBinding replaces them with the decoded clockDateTime bytes. The binding follows the
 * model's start, stop, rate and enabled changes. Each load read in this way starts the model and
 * fires a change.
 */
package wmt.radiodist.sensormodels;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import unnamed.PublisherSource;
import unnamed.SyncWorker;

import wmt.common.framework.Locatable;
import wmt.common.framework.ManagedModel;
import wmt.common.framework.DataSource;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.DateAndTimeValueInterface;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ClockSensorModel extends ManagedModel implements DateAndTimeValueInterface
{
  

  public ClockSensorModel( PublisherSource publisher, Locatable locatable, DataSource sc )
  {
    super( sc );
    
    // Gives getDateAndTime a value before the first load.
    currentDate = GregorianCalendar.getInstance().getTime();
    currentTimeZone = GregorianCalendar.getInstance().getTimeZone();
    
    binding = new SyncWorker( publisher, locatable, new ObjectDef[]{ MibDefinitions.clockDateTime }, new ClockBindingCallback( this ));
  }
  

  Date currentDate;
  TimeZone currentTimeZone;
  private String name;
  
  SyncWorker binding = null;
  
  
  
  public final void setName( String name )
  {
    this.name = name;
  }


  public final String getName()
  {
    return name != null ? name : super.getName();
  }


  public final ZonedDate getDateAndTime()
  {    
    return new ZonedDate( currentDate, currentTimeZone );  
  }
  
  
  public final boolean isDaylightTime()
  {
    return isModelValid(); 
  }
  
  
  public final TimeZone getTimeZone2() 
  { 
    return currentTimeZone; 
  }
   
  
  
  protected final void onRateChanged( int rate )
  {
    binding.setRate( getRate() );
  }

  
  protected final void onEnabledChanged( boolean changed ) 
  {
    binding.setEnabled( changed );
  }

  
  protected final void doStart() 
  {
    binding.start();
  }

  
  protected final void doStop() 
  {
    binding.stop();
  }

  
  static void refreshFromBinding( ClockSensorModel model )
  {
    // Does nothing until the binding holds a value; once it does, the decoded date and zone
    // replace both fields and listeners are told.
    if( model.binding.isLoaded() )
    {
      ZonedDate value = unnamed.Publisher.decodeDateAndTime( ( byte[] ) model.binding.getValue( MibDefinitions.clockDateTime ) );
      
      model.currentDate = value.getDate();
      model.currentTimeZone = value.getTimeZone();
      
      model.start();
      model.fireChange();
    }
  }
  
  
}
