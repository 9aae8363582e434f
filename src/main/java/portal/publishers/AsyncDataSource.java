package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ByteArrayKey;
import unnamed.ItemType;
import unnamed.ListenerNotifier;
import unnamed.Refreshable3;
import syviza.definition.ObjectDef;

/**
 * Caches a byte-array value. A fetch thread is started when a listener is added while no others are
 * attached and no thread is running.
 */
public final class AsyncDataSource
    implements ValueSource2
{
	final ItemType source;
    final RadioValueModel cache;
    List listeners;
    Thread worker;

    /**
     * The ObjectDef argument is not stored.
     */
    public AsyncDataSource(ItemType itemtype, ObjectDef objectdef)
    {
    	cache = new RadioValueModel(new ListenerNotifier(this));
        listeners = new ArrayList();
        source = itemtype;
    }

    public final boolean isEditable()
    {
      // Editable only when a value is cached and at least one listener is attached.
      return cache.hasValue() && isActive();
    }

    public final boolean isVisible()
    {
      return cache.isChanged();
    }

    public final ErrorList getState()
    {
      return ErrorList.EMPTY;
    }

    public final void attach(Refreshable3 refreshable)
    {
      boolean flag = listeners.isEmpty();
      listeners.add(refreshable);
      if(flag && worker == null)
      {
        worker = new UrlFetchThread(this);
        worker.start();
      }
    }

    /** Keeps the source live by listening with the given callback, as attach. */
    public final void setCallback(Refreshable3 callback)
    {
      attach(callback);
    }

    public final void detach(Refreshable3 refreshable)
    {
      listeners.remove(refreshable);
    }

    public final boolean isActive()
    {
      return listeners.size() > 0;
    }

    public final Object getValue()
    {
      return (ByteArrayKey)cache.getValue();
    }

    public final boolean matches(Object obj)
    {
      ByteArrayKey bytearraykey = (ByteArrayKey)obj;
      return cache.setValue(bytearraykey);
    }

    /**
     * Clears the worker reference so a later attach can start a new thread; it always returns
     * null.
     */
    static Thread clearWorker(AsyncDataSource asyncdatasource, Thread thread)
    {
      asyncdatasource.worker = null;
      return null;
    }

    /** The listeners attached to the source, for the notifier of its cached value. */
    public static List listenersOf(AsyncDataSource asyncdatasource)
    {
      return asyncdatasource.listeners;
    }
}
