/*
 * Sensor model whose poll rate comes from the interval service and which depends on both the clock
 * and interval services. createModel builds a MeasurementSensorModel for each DottedValue, and all
 * of them share one GroupChangeListener. fireBucketChanged tells registered ModelChangeListeners
 * which bucket index changed.
 */
package wmt.radiodist.sensormodels;

import unnamed.DottedValue;
import unnamed.ContextService;
import unnamed.StateListener2;
import unnamed.ValueSupplier3;

import wmt.common.framework.ListenerList;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;
import wmt.common.sensormodels.DataSource;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.ObservableParameters;
import wmt.common.sensormodels.DateAndTimeValueInterface;

public final class BucketedSensorModel extends SensorModelBase implements ObservableParameters
{
  

  public BucketedSensorModel( wmt.common.framework.DataSource rs, AddressedTarget target, Locatable locatable, 
                              DateAndTimeValueInterface datetime, ContextService interval)
  {
    super( rs, target, locatable, 60000, interval.getPollRate(), new DefaultValueSource() ); 
    
    
    this.clock = datetime;
            
    addServiceDependencies( datetime );
    addServiceDependencies( interval );
  }

 
   
  final ListenerList listeners = new ListenerList();
  
  
  
  /**
   * Sizes the array to the model count so toArray fills it in place; a model that is not a
   * DataSource makes toArray throw ArrayStoreException.
   */
  public final synchronized DataSource[] getParameters()
  {
    DataSource[] result = new DataSource[ getModels().size() ];
    
    return ( DataSource[] ) getModels().toArray( result );
  }
  

  public final void addListener( ModelChangeListener listener )
  {
    listeners.addListener( listener );
  }


  public final void removeListener( ModelChangeListener listener )
  {
    listeners.removeListener( listener );
  }
  
  
  final DateAndTimeValueInterface clock;

  
  
  private StateListener2 bucketListener = new GroupChangeListener( this );
  

  
  public final ValueSupplier3 createModel( DottedValue value )
  {    
    return new MeasurementSensorModel ( this, bucketListener, value );
  }
  
  
  static void fireBucketChanged( BucketedSensorModel model, int index )
  {
    // The index travels as an Integer property named bucketChangeIndex on an event whose source is
    // the model and whose name is the model's name.
    ModelEvent event;
    
    (event = new ModelEvent( model, model.getName() )).setProperty( "bucketChangeIndex", new Integer( index ) );
    
    model.listeners.fireEvent( event );
  }
  
  
}
