/*
 * Groups observable children behind one callback and keeps its listeners in a PriorityBucketMap.
 * The shared callback is attached to the children only while at least one listener is registered
 * here, so an idle group leaves its children unobserved.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionInvoker;
import unnamed.PriorityBucketMap;
import unnamed.Refreshable3;
import unnamed.TransactionManager;

public final class ListenerGroup implements Observable
{

	private PriorityBucketMap listenerList;
	   
	    private final Refreshable3 listener;
	    private List children;

	    public ListenerGroup()
	    {
	      listenerList = new PriorityBucketMap();
	      children = new ArrayList();
	      TransactionManager.ensureInitialized();
	      // ensureInitialized runs before asTransactional wraps the ActionAdapter. The same
	      // wrapped callback is attached to and detached from every child.
	      listener = TransactionManager.asTransactional(new ActionAdapter(this));
	    }

	    public final void attach(Refreshable3 refreshable)
	    {
	      // Children are hooked only on the move from no listeners to one. Later listeners just
	      // join the map.
	      if(!isActive())
	      {
	    	Observable observable;
	        for(Iterator iterator = children.iterator(); 
	        
	            iterator.hasNext(); observable.attach(listener))
	                observable = (Observable)iterator.next();

	      }
	      // The callback is registered under key 0 in the bucket map.
	      listenerList.add(0, refreshable);
	    }

	    public final void detach(Refreshable3 refreshable)
	    {
	      listenerList.remove2(refreshable);
	      // The listener is removed first, so the children are unhooked only when the last
	      // listener has gone.
	      if(!isActive())
	      {
	    	  Observable observable;
	        for(Iterator iterator = children.iterator(); 
	        
	            iterator.hasNext(); observable.detach(listener))
	                observable = (Observable)iterator.next();

	      }
	    }

	    public final boolean isActive()
	    {
	      return listenerList.size() != 0;
	    }

	    /** Adds a source to the group, as addChild(Observable). */
	    public final void add(ValueSource2 source)
	    {
	        addChild(source);
	    }

	    public final void addChild(Observable observable)
	    {
	      // A child added while the group is active is hooked at once; one added while it is idle
	      // waits for the next first attach.
	      if(isActive())
	        observable.attach(listener);
	      children.add(observable);
	    }

	    public final void notifyListeners()
	    {
	      // The map is walked with forEachSafe, calling each listener through a fresh
	      // ActionInvoker.
	      listenerList.forEachSafe(new ActionInvoker());
	    }
   
}
