/*
 * Stamps each published event record with an alarm state byte, found by the record's definition
 * code in the latest packed alarm-state bytes, and reapplies those bytes to every stored record
 * through updateAlarms. A SyncWorker on the packed-states definition supplies the bytes through a
 * listener built on this model. The binding is started only when alarm status is available. bound
 * marks a start not yet matched by a stop, so doStop and onMonitoredModelChange stop only a
 * binding that was started.
 */
package wmt.radiodist.sensormodels;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.ByteArrayKey;
import unnamed.Consumer;
import unnamed.EventRecord;
import unnamed.PublisherSource;
import unnamed.SyncWorker;

import wmt.common.framework.AlarmComponent;
import wmt.common.framework.Locatable;
import wmt.common.framework.ManagedModel;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.DataSource;
import wmt.common.sensormodels.ModelUpdateListener;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class AlarmSensorModel extends ManagedModel implements ModelUpdateListener
{
    
  public AlarmSensorModel( PublisherSource publisher, Locatable locatable, AlarmComponent alarm, DataSource sc )
  {
    super( sc );
    
    alarmSource = alarm;
    
    binding = new SyncWorker( publisher, locatable, new ObjectDef[] { MibDefinitions.eventPackedStates }, 
                                new AlarmStatusListener( this ) );
    
    binding.setActive( true );
    setAlwaysAvailable();
    
    // With no alarm component there is nothing to wait for, so status counts as available and
    // doStart binds at once.
    if( alarm != null )
      addServiceDependencies( alarm );   
    else alarmStatusAvailable = true;
    
    addMonitoredModel( alarm );
  }

  
  

  public final synchronized void onUpdate( EventRecord r )
  {
    // The set ignores a record it already holds and keeps records in the order they first arrived.
    records.add( r );
    try
    {
      // The mask turns the signed byte into 0..255, so a byte of -1 gives flags 255. A code
      // outside the bytes, such as any code while alarmStates is still empty, throws
      // ArrayIndexOutOfBoundsException, which the catch below takes, and the flags stay unchanged.
      int b = alarmStates.getBytes()[ r.getDefinitionCode() ]& 0xFF;
      
      r.setFlags( b );     
    }
    catch( IndexOutOfBoundsException e )
    {
      assert !r.isWatched() : "Can not find alarm state, assuming it should be off." ;
    }
  }
  
  
  
  /**
   * Records published to this model; each new delivery of alarm states is applied to all of them.
   */
  private final Set records = new LinkedHashSet();

  private String name;


  /**
   * Applies the alarm states just delivered to every record published so far.
   */
  final synchronized void updateAlarms()
  {
    // Iterates a copy because each onUpdate call adds to the same set; the lock is reentrant, so
    // the nested synchronized call goes ahead.
    for( Iterator i = new java.util.ArrayList( records ).iterator(); i.hasNext(); )
    {
      onUpdate(( EventRecord ) i.next() );
    }
  }


  public final synchronized void apply( Consumer consumer )
  {
    for( Iterator i = records.iterator(); i.hasNext(); )
    {
      consumer.accept( i.next() );
    }
  }


  /**
   * Names the model in place of its context's name.
   */
  public final void setName( String name )
  {
    this.name = name;
  }


  public final String getName()
  {
    return name != null ? name : super.getName();
  }



  /**
   * The first delivered alarm states start the model; every delivery fires a change.
   */
  final void notifyAlarmChanged()
  {
    start();
    fireChange();
  }
  
  
  
  /**
   * Empty until the first delivery, so every earlier lookup in onUpdate falls into the
   * out-of-range branch.
   */
  ByteArrayKey alarmStates = new ByteArrayKey( new byte[ 0 ] );

  
  final SyncWorker binding;
  private AlarmComponent alarmSource;
  private boolean alarmStatusAvailable;
  
  private boolean bound;
  /**
   * Set when doStart starts the model without alarm status; isModelValid reports false while it is
   * set, and every start of the binding clears it.
   */
  private boolean ready;
  
 
 
                             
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
    if( alarmStatusAvailable )
    {
      bound = true;
      binding.start();
      ready = false;
    }
    else
    {
      ready = true;
      start();
      fireChange();
    }    
  }
  

  
  protected final void doStop()
  {
    if( bound )
    {
      bound = false;
      binding.stop();
    }    
  }

  
  
  
  public final boolean isModelValid()
  {
    if( super.isModelValid() && !ready && alarmStatusAvailable && isReady() )
    {      
      return true;
    }    
    return false;
  }
  
  
  
  /**
   * Recomputes availability, counting a missing component as available, and notifies only when the
   * value flips; then it binds if status is available and the model is running, and otherwise
   * stops a started binding.
   */
  protected final void onMonitoredModelChange( ModelEvent e ) 
  {    
    boolean old = alarmStatusAvailable;
    
    alarmStatusAvailable = alarmSource == null || alarmSource.isAlarmStatusAvailble();
    
    if( alarmStatusAvailable != old )
    {
      fireChange();
    }
    
    if( alarmStatusAvailable && isRunning() )
    {
      if( !bound ) 
      {
        bound = true;
        binding.start();
        ready = false;
      }
    }
    else
    {
      if( bound )
      {
        bound = false;
        binding.stop();
      }
    }
  }
  
  
    
  /**
   * Refreshed first so the flag is current when the base handling runs.
   */
  protected final void onDependantsReady()
  {
    alarmStatusAvailable = alarmSource == null || alarmSource.isAlarmStatusAvailble();
    super.onDependantsReady();
  }
  
  
}
