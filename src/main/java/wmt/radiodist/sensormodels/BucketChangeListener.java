/*
 * On any state change, fires a bucket change on the owning group for its last model's index, for
 * example 2 when it has three models.
 */
package wmt.radiodist.sensormodels;

import unnamed.StateEvent;
import unnamed.StateListener2;

final class BucketChangeListener implements StateListener2
{


  BucketChangeListener( DataSensorModelGroup owner )
  {
    this.owner = owner;
  }
  
  
  private DataSensorModelGroup owner;
  
  
  
  public final void stateChanged( StateEvent e )
  {    
    DataSensorModelGroup.fireBucketChange( owner, owner.getModels().size() - 1 );
  }


}
