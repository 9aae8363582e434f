/*
 * ComponentFactory for a one-day period: wrapValue moves a timestamp forward one calendar day. The
 * three create methods build a value item, a DateTimeAttribute that is also given the clock, and a
 * toggle, each with a Messages label and a fixed MIB definition.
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

final class DailyTiming implements ComponentFactory
{


  /**
   * Adding to DAY_OF_YEAR rolls over month and year ends and keeps the wall-clock time and zone,
   * so across a daylight-saving change the step is 23 or 25 hours.
   */
  public final ZonedDate wrapValue( ZonedDate dt )
  {    
    Calendar tmp;
    (tmp = dt.toCalendar()).add( Calendar.DAY_OF_YEAR, 1 ); 
    
    return new ZonedDate( tmp.getTime(), tmp.getTimeZone() );
  }


  public final ManagedDataItem createValueField( DottedValue value )
  {
    return new ManagedDataItem( Messages.qhourErroredBlocks.join( new String[0] ),
                         MibDefinitions.g826QHourErroredBlocks, value );
  
  }


  public final DateTimeAttribute createTextField( DottedValue value, wmt.common.sensormodels.DateAndTimeValueInterface clock )
  {
    return new DateTimeAttribute( Messages.qhourBackgroundBlockErrors.join( new String[0] ), 
                                  MibDefinitions.g826QHourBackgroundBlockErrors, value, clock );
  }


  public final BooleanSetting createToggleField( DottedValue value )
  {
    return new BooleanSetting( Messages.qhourBackgroundBlockErrorsRatio.join( new String[0] ), 
                               MibDefinitions.g826QHourBackgroundBlockErrorsRatio, value );
  }
  
}
