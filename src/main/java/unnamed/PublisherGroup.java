/*
 * Keeps a named group of ValueDescriptor items, each registered with a publisher and a
 * ColoredLabelSource. Every non-null publisher and the enabler are sources of one ObserverList
 * gate, whose changes go to GroupChangeForwarder. Listeners join and leave through attach and
 * detach, and isEnabled reads the enabler only while there are listeners. DifferencePublisher
 * instances are also kept in subgraphs, so the bulk methods can activate, deactivate, recalculate
 * or query them together.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Sequence;

public class PublisherGroup implements SourceItem {
  
  public PublisherGroup(DisplayLabel container, String name, portal.publishers.Observable context) {
    // The default enabler is a constant TRUE, so isEnabled is always true.
    this(container, name, context, new portal.publishers.ConstantValue(Boolean.TRUE, (byte) 0));
  }

  public PublisherGroup(DisplayLabel container, String name, portal.publishers.Observable context, portal.publishers.ValueSource2 enabler) {
    
    this.items = new ArrayList();
    this.publishersByKey = new HashMap();
    this.processorsByKey = new HashMap();
    this.subgraphs = new ArrayList();
    this.gate = new portal.publishers.ObserverList(new GroupChangeForwarder(this));
    
    this.context = container;
    this.descriptor = context;
    this.name = name;
    this.gate.addSource(enabler);
    activation = enabler; 
  } 

  public final String getName() {
    return name;
  }

  public final List getItems() {
    return items;
  }

  public final boolean isActive() {
    return gate.hasListeners();
  }

  public final portal.publishers.Observable getDescriptor() {
    return descriptor;
  }

  /**
   * isEnabled is true while the gate has no listeners, so adding the first one can change it. With
   * the enabler defined as false, ready is true before and false after, and the gate is cleared.
   */
  public final void attach(Refreshable3 m) {
    boolean ready = isEnabled();
    gate.addListener(m);
    if (isEnabled() != ready) {
      gate.clear();
    }
  }

  public final void detach(Refreshable3 m) {
    gate.removeListener(m);
  }
  
  public final boolean isRunning() {
    return running;
  }
  
  public final void activate() {
    setRunning(true);
  }
  
  /**
   * Only a real change of the flag clears the gate; setting the same value again does nothing.
   */
  private void setRunning(boolean flag) {
    if (running == flag) {
      return;
    }
    running = flag;
    gate.clear();
  }
  
  /**
   * The result is true when there are no listeners or the enabler is undefined. Otherwise the
   * enabler's value is cast to Boolean, so it must be one.
   */
  public final boolean isEnabled() {
      boolean enabled = true;
      if (gate.hasListeners()) {
         if (activation.isDefined()) {
            enabled = ((java.lang.Boolean)activation.getValue());
         }
      } 
      return enabled;
  }

  public final portal.publishers.ValueSource2 getPublisher(ValueDescriptor m) {
    return (portal.publishers.ValueSource2)publishersByKey.get(m);
  }

  public final ColoredLabelSource getProcessor(ValueDescriptor m) {
    return (ColoredLabelSource)processorsByKey.get(m);
  }

  /**
   * A duplicate m is appended to items again and replaces its map entries. A null publisher is
   * stored under m but is not added to the gate.
   */
  public final void register(ValueDescriptor m, portal.publishers.ValueSource2 p, ColoredLabelSource f) {
    items.add(m);
    publishersByKey.put(m, p);
    processorsByKey.put(m, f);
    m.setParentLabel(context);
    if (p instanceof portal.publishers.DifferencePublisher) {
      portal.publishers.DifferencePublisher difference = (portal.publishers.DifferencePublisher)p;
      subgraphs.add(difference);
    }
    if (p != null) {
      gate.addSource(p);
    }
  }

  public final void addSubgraph(portal.publishers.ValueSource2 descriptor) {
    if (descriptor instanceof portal.publishers.DifferencePublisher) {
      portal.publishers.DifferencePublisher listener = (portal.publishers.DifferencePublisher)descriptor;
      subgraphs.add(listener);
    }
    if (descriptor != null) {
      gate.addSource(descriptor);
    }
  }

  public final boolean anyChanged() {
    for (Iterator i = subgraphs.iterator(); i.hasNext(); ) {
      if (((portal.publishers.DifferencePublisher)i.next()).isActive2()) {
        return true;
      }
    }
    return false;
  }

  public final void activateAll() {
    for (Iterator i = subgraphs.iterator(); i.hasNext(); ) {
      portal.publishers.DifferencePublisher m = (portal.publishers.DifferencePublisher)i.next();
      m.activate();
    }
  }

  public final void deactivateAll() {
    for (Iterator i = subgraphs.iterator(); i.hasNext(); ) {
      portal.publishers.DifferencePublisher m = (portal.publishers.DifferencePublisher)i.next();
      m.deactivate();
    }
  }

  public final void resetAll() {
    for (Iterator i = subgraphs.iterator(); i.hasNext(); ) {
      portal.publishers.DifferencePublisher m = (portal.publishers.DifferencePublisher)i.next();
      m.recalculate();
    }
  }

  /**
   * Returns true only if every subgraph reports isUnfinished(); an empty group gives true.
   */
  public final boolean allSatisfied() {
    for (Iterator i = subgraphs.iterator(); i.hasNext(); ) {
      portal.publishers.DifferencePublisher m = (portal.publishers.DifferencePublisher)i.next();
      if (!m.isUnfinished()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Each publisher carries a NoOpCallback only while hasValue() is asked. The finally block
   * removes it even on an early return, and an empty group gives false.
   */
  public final boolean evaluateAny() {
      portal.publishers.NoOpCallback watcher = new portal.publishers.NoOpCallback();
      for (Iterator i = subgraphs.iterator(); i.hasNext(); ) {
        portal.publishers.DifferencePublisher m = (portal.publishers.DifferencePublisher)i.next();
        m.addCallback(watcher);
        try {
          if (m.hasValue()) {
            return true;
          }
        } finally {
          m.removeCallback(watcher);
        }
      }
      return false;
  }

  /**
   * Publishers leave the gate before publishersByKey is cleared, since its values name them. The
   * enabler and sources added through addSubgraph are not in that map and stay in the gate.
   */
  public final void clearAll() {
      subgraphs.clear();
      processorsByKey.clear();
      items.clear();
      for (Iterator i = publishersByKey.values().iterator(); i.hasNext();) {
        gate.removeSource((portal.publishers.ValueSource2)i.next());
      }
      publishersByKey.clear();
      setRunning(false);
  }

  /**
   * Leaves every field null.
   */
  private PublisherGroup() {
  }

  // falls back to a reflective iterator() call for other types
  public static Iterator iteratorOf(Object nodes) {
    if (nodes == null) {
      throw new NullPointerException(); 
    }
    if (nodes instanceof Iterable) {
    	return ((Iterable)nodes).iterator();
    }
    if (nodes instanceof Sequence) {
    	return ((Sequence)nodes).iterator();
    }
    try {
      Method iterator = null;
      // A null parameter list asks for a public no-argument iterator method. A missing method, a
      // failing invoke or a failed cast is swallowed here and becomes the
      // UnsupportedOperationException below.
      iterator = nodes.getClass().getMethod("iterator", null);
      if (iterator != null) {
        return (Iterator)iterator.invoke(nodes, null);
      }
    } catch (Exception e) {
    }
    throw new UnsupportedOperationException(new StringBuffer().append("iterator call on ").append(nodes.getClass()).toString());
  }

  private String name;
  portal.publishers.ObserverList gate;
  private boolean running;
  private List items;
  private Map publishersByKey;
  private Map processorsByKey;
  private List subgraphs;
  private portal.publishers.ValueSource2 activation;
  private DisplayLabel context;
  private portal.publishers.Observable descriptor;
}
