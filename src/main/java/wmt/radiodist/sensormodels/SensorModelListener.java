/*
 * A managed service that receives EventReporter updates through onModelUpdate.
 */
package wmt.radiodist.sensormodels;

import wmt.common.framework.ManagedService;
import wmt.common.sensormodels.EventReporter;

public interface SensorModelListener extends ManagedService
{
  

  public void onModelUpdate( EventReporter report );

  
}
