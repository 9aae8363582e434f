/*
 * Index-based view over a list of SensorOptionsModel entries that reads each entry's slider model,
 * timestamp and toggle. The list is held by reference, not copied, so later changes to it show
 * through.
 */
package wmt.radiodist.sensormodels;

import java.util.List;

import wmt.common.components.ResultStatistics;
import wmt.common.framework.ZonedDate;

final class ReadingList
{

  
  public ReadingList( SensorModelGroup parent, List definitions )
  {
    parameters = definitions; 
  }

  
  private final List parameters;
 

  
  public final ResultStatistics getComponent( int pos )
  {
    return (( SensorOptionsModel ) parameters.get( pos )).getSliderModel();      
  }


  public final ZonedDate getTimestamp( int pos )
  {
    return (( SensorOptionsModel ) parameters.get( pos )).getTextValue();
  }


  /**
   * Passes the timestamp through the owner's factory, so with QuarterHourTiming a time of 10:50
   * comes back as 11:05.
   */
  public final ZonedDate getLocalTime( int pos )
  {
    SensorOptionsModel param = (( SensorOptionsModel ) parameters.get( pos ));
    
    return param.owner.factory.wrapValue( param.getTextValue() );
  }

  
  public final boolean isValid( int pos )
  {
    return (( SensorOptionsModel ) parameters.get( pos )).isToggled();
  }
  

  public final int size()
  {
      return parameters.size();  
  }
  
  
}
