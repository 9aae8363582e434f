/*
 * Counts the objects a caller waits on and reports to TrackerListeners how many have finished. add
 * raises a version counter and records the object, commit copies the added objects into a pending
 * list, and remove, removeNamed and clearAll take objects off it. Progress is version minus
 * pending size, and the tracker is complete when pending is empty. Each event is filled under the
 * object's lock and dispatched outside it. Invalidation, name changes and completion reached
 * through remove or clearAll then drop every listener, so listeners must re-register for the next
 * round.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

import javax.swing.event.EventListenerList;

public final class DependantsTracker {
  private final EventListenerList listeners;
  private final TrackerEvent event;
  /**
   * The number of add calls since the last reset; an object added twice is counted twice.
   */
  private int version;
  private List pending;
  private List added;
  /**
   * Set lazily to TrackerListener's class, taken from an empty array's component type; it is the
   * key under which listeners are stored.
   */
  private static Class listenerClass;
  
  public final void add(Object o){
    if(o == null)
	   throw new NullPointerException();
	
       synchronized(this){
         ++version;
         added.add(o);
      }
  }
 
  /**
   * Only the version and added list are reset; the pending list stays until the next commit or
   * clearAll.
   */
  public final void reset(){
    synchronized(this){
      version = 0;
      added.clear();
    }
    
    this.clearListeners();
  }
 
  public final void commit(){
    synchronized(this)
    {
      // Pending is a copy, so objects added after this point are not waited on until the next
      // commit.
      pending = new ArrayList(added);
    }

    fireSnapshot();
    
	// A commit with nothing added completes at once, and unlike the other completion paths this
	// one keeps the listeners.
	if (this.isComplete())
       fireComplete();
  }
  
  public final synchronized boolean isComplete(){
	// For example, version 3 with 2 pending gives 1, which differs from 3; only an empty pending
	// list gives 3.
	if (pendingCount() == version)
      return true;
    
	return false;
  }
  
  public final synchronized int getVersion(){
    return version;
  }
  
  public final synchronized void addListener(TrackerListener listener){
    // Removing before adding keeps a listener registered once, however often it is added.
    listeners.remove(listenerClass == null?(listenerClass = (new TrackerListener[0]).getClass().getComponentType()):listenerClass, listener);
    listeners.add(listenerClass == null?(listenerClass = (new TrackerListener[0]).getClass().getComponentType()):listenerClass, listener);
  }
  
  public final void fireInvalidate(){
    TrackerEvent event = new TrackerEvent(this);
    synchronized(this){
      event.setTotal(version);
      event.setCompleted(pendingCount());
      event.setType(4);
      event.setValues(null);
    }
    dispatch(event);
    clearListeners();
  }
  
  public final void fireNamesChanged(String names[]){
    TrackerEvent event = new TrackerEvent(this);
    synchronized(this){
       event.setTotal(version);
       event.setCompleted(pendingCount());
       event.setType(5);
       event.setValues(names);
    }
    dispatch(event);
    clearListeners();
  }
  
  public final void remove(Object obj){
    // Objects that are not pending, because they were never committed or were already removed,
    // fire nothing.
    boolean flag = removePending(obj);
    if(flag){
      fireNamesRemoved2();
    }
  }
  
  public final void clearAll(){
    // Runs under the lock, like removePending.
    synchronized(this){
      pending.clear();
    }
    fireSnapshot();
	fireAndClear();
  }
  
  public final void removeNamed(Object obj, String names[]){
    boolean flag = removePending(obj);
	
    if(flag){
       fireNamesRemoved(names);
       fireNamesRemoved2();
    }
  }
  
  private void dispatch(TrackerEvent trackerEvent){
    Object listenerArray[];
    
    synchronized(this)
    {
      listenerArray = listeners.getListenerList();
    }
    // The array holds class and listener pairs, so stepping back by two calls the most recently
    // registered listener first.
    for(int i = listenerArray.length - 2; i >= 0; i -= 2){
    if(listenerArray[i] == (listenerClass == null?(listenerClass = (new TrackerListener[0]).getClass().getComponentType()):listenerClass)){
       ((TrackerListener)listenerArray[i + 1]).trackerEventArrived(trackerEvent);
    }
   }
 }
  
  private void fireSnapshot(){
    TrackerEvent event = new TrackerEvent(this);
    synchronized(this){
       event.setTotal(version);
       event.setCompleted(pendingCount());
       event.setType(0);
       event.setValues(null);
   }  
   dispatch(event);
 }
  
  private void fireComplete(){
    TrackerEvent event = new TrackerEvent(this);
    synchronized(this){
       event.setTotal(version);
       event.setCompleted(pendingCount());
       event.setType(2);
       event.setValues(null);
     }
     dispatch(event);
  } 
  
  private void fireNamesRemoved(String names[]){
    TrackerEvent event = new TrackerEvent(this);
	synchronized(this){
      event.setTotal(version);
      event.setCompleted(pendingCount());
      event.setType(1);
      event.setValues(names);
    }
    dispatch(event);
  }
  
  private synchronized void clearListeners(){
    EventListener registered[] = listeners.getListeners(listenerClass == null?(listenerClass = (new TrackerListener[0]).getClass().getComponentType()):listenerClass);
    for(int i = 0; i < registered.length; i++)
    {
       listeners.remove(listenerClass == null?(listenerClass = (new TrackerListener[0]).getClass().getComponentType()):listenerClass, (TrackerListener)registered[i]);
    }
  }
  
  private void fireNamesRemoved2(){
    fireSnapshot();
    
	if(isComplete())
       fireAndClear();
  }
  
  private synchronized int pendingCount(){
    // For example, 5 objects added with 2 still pending gives 3 finished.
    return version - pending.size();
  }
  
  private synchronized boolean removePending(Object obj){
    return pending.remove(obj);
  }
  
  private void fireAndClear(){
    fireComplete();
    this.clearListeners();
  }
  
  public DependantsTracker(){
    listeners = new EventListenerList();
    event = new TrackerEvent(this);
    pending = new ArrayList();
    added = new ArrayList();
    reset();
  }
 }
