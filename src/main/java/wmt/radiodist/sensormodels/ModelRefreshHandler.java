/*
 * Refreshable3 adapter whose getSources forwards to ServiceSensorModel.refreshFromService with the
 * model it was built with.
 */
package wmt.radiodist.sensormodels;

import unnamed.Refreshable3;

final class ModelRefreshHandler implements Refreshable3
{

  
  ModelRefreshHandler( ServiceSensorModel siblings )
  {
    this.target = siblings;    
  }
  
  
  private ServiceSensorModel target;

  
  
  public final void getSources()
  {
    ServiceSensorModel.refreshFromService( target );
  }
  

}
