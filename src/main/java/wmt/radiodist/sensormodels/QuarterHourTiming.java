/*
 * ComponentFactory for a quarter-hour period: wrapValue moves a timestamp forward 15 minutes. The
 * create methods build a value item, a DateTimeAttribute that is also given the clock, and a
 * toggle, each bound to a fixed MIB definition.
 */
package wmt.radiodist.sensormodels;

import java.util.Calendar;

import unnamed.BooleanSetting;
import unnamed.DateTimeAttribute;
import unnamed.DottedValue;
import unnamed.ManagedDataItem;
import unnamed.Messages;

import wmt.common.framework.ZonedDate;

import syviza.definition.MibDefinitions;

final class QuarterHourTiming implements ComponentFactory
{

  /**
   * Calendar addition carries into the hour and day while keeping the zone, so 23:50 becomes 00:05
   * of the next day.
   */
  public final ZonedDate wrapValue( ZonedDate dt )
  {    
    Calendar tmp;
    (tmp = dt.toCalendar()).add( Calendar.MINUTE, 15 ); 
    
    return new ZonedDate( tmp.getTime(), tmp.getTimeZone() );
  }


  public final ManagedDataItem createValueField( DottedValue value )
  {
    return new ManagedDataItem( Messages.qhourAvailableSeconds.join( new String[0] ),
                         MibDefinitions.g826QHourAvailableSeconds, value );
  
  }


  public final DateTimeAttribute createTextField( DottedValue value, wmt.common.sensormodels.DateAndTimeValueInterface clock )
  {
    // Labelled with a fixed string rather than a Messages entry.
    return new DateTimeAttribute( "Ethernet QHour Timestamp", MibDefinitions.g826QHourTimestamp, value, clock );
  }


  public final BooleanSetting createToggleField( DottedValue value )
  {
    return new BooleanSetting( Messages.qhourLastChangeIndex.join( new String[0] ), 
                               MibDefinitions.g826QHourLastChangeIndex, value );
  }
  
}
