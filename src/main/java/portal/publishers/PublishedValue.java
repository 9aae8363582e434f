/*
 * Holds one published value with its error info and a list of listeners, and ties the value to
 * other observables through bindings, each an observable paired with a refresh handler. Bindings
 * are hooked up only while at least one listener exists: the first attach connects them and
 * refreshes each distinct handler, and removing the last listener disconnects them. Setting a
 * differing non-null value, or new error info, notifies every listener. getState merges this
 * value's error with those of bound PublishedValue2 sources and caches the result. Many methods
 * are aliases of matches, clear, notifyListeners, setBindings and allValid.
 */
package portal.publishers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Timer;

import unnamed.ActionInvoker;
import unnamed.ContextValidator;
import unnamed.PriorityBucketMap;
import unnamed.Publisher;
import unnamed.Refreshable3;
import unnamed.TransactionManager;
import unnamed.ValueHolder3;

public class PublishedValue implements ValueSource2 {

 /**
  * Every constructor checks the thread and wraps a StateRefresher as changeListener. That listener
  * is attached to each bound observable next to the binding's own handler.
  */
 public PublishedValue() {
    dirty = false;
    depth = 0;
    errors = null;
    TransactionManager.checkThread();
    changeListener = TransactionManager.asTransactional(new StateRefresher(this));
  }

  public PublishedValue(Observable c, Refreshable3 handler) {
    this(new Observable[] { c }, handler);
  }

  public PublishedValue(Observable items[], Refreshable3 handler) {
    dirty = false;
    depth = 0;
    errors = null;
    TransactionManager.checkThread();
    changeListener = TransactionManager.asTransactional(new StateRefresher(this));
    bindArray(items, handler);
  }

  public final void bindAll(Observable... items) {
    bindArray(items, new TableRefresher(this));
  }

  /**
   * Starts with the given value, which must not be null (see setValueFrom).
   */
  public PublishedValue(Object value2) {
    dirty = false;
    depth = 0;
    errors = null;
    TransactionManager.checkThread();
    changeListener = TransactionManager.asTransactional(new StateRefresher(this));
    matches(value2);
  }

  public final void bind(Observable c, Refreshable3 handler) {
    bindArray(new Observable[] { c }, handler);
  }

  public final void bindWith(Refreshable3 handler, Observable... items) {
    bindArray(items, handler);
  }

  public final void bindArray(Observable items[], Refreshable3 handler) {
    setBindings(toBindings(items, handler));
  }

  public final void bindList(List bindings2) {
    setBindings((ObserverKey[])bindings2.toArray(new ObserverKey[0]));

  }

  /**
   * Every observable gets the same handler: items [a, b] give [ObserverKey(a, h), ObserverKey(b,
   * h)].
   */
  public static ObserverKey[] toBindings(Observable items[], Refreshable3 handler) {
    ObserverKey bindings[] = new ObserverKey[items.length];
    for(int i = 0; i < items.length; i++) {
      bindings[i] = new ObserverKey(items[i], handler);

    }

    return bindings;
  }

  /**
   * Does nothing when the new keys equal the current ones element by element. While active, the
   * old bindings are detached before the swap and the new ones attached after it, so listeners do
   * not stay on the old observables. With assertions on, a key with a null column or a null
   * listener raises AssertionError.
   */
  public final void setBindings(ObserverKey... keys) {
    if(Arrays.equals(keys, bindings))
      return;
    if(isActive())
      detachBindings();
    bindings = keys;
    for(int i = 0; i < bindings.length; i++) {
      if(null == bindings[i].getColumn() && !assertionsDisabled && null == bindings[i].getColumn())
        throw new AssertionError();
      if(!assertionsDisabled && null == bindings[i].getListener())
        throw new AssertionError();
    }

    if(isActive())
      attachBindings();
  }

  /**
   * With assertions on, reading while no listener is attached raises AssertionError, because
   * bindings are connected only while a listener exists. getRawValue skips this check.
   */
  public final Object getValue() {
    if(!isActive() && !assertionsDisabled)
      throw new AssertionError("You must add listeners to be able to get updates");
    else
      return value;
  }

  public final Object getRawValue() {
    return value;
  }

  public final boolean isEditable() {
    return isActive() && value != null;

  }

  public final boolean matches(Object value2) {
    return setValueFrom(value2, null);
  }

  /**
   * Returns false with no notification when the value is equal, the error info is unchanged and no
   * sync request is pending. Otherwise both are stored and every listener is told. New error info
   * drops the cached state so getState rebuilds it; for example, the same value 3 with new info
   * still notifies and returns true. value2 must be non-null.
   */
  public final boolean setValueFrom(Object value2, ErrorInfo info) {
    if(!assertionsDisabled && value2 == null)
      throw new AssertionError();
    boolean notify = !ContextValidator.equalsNullSafe(source, info);
    if(notify)
      errors = null;
    if(value2.equals(value) && !getState().hasSyncRequest() && !notify)
      return false;
    if(notify)
      errors = null;
    source = info;
    value = value2;
    notifyListeners();

    return true;
  }

  public final void notifyListeners() {
    listeners.forEachSafe(new ActionInvoker());

  }

  /**
   * All steps run in one transaction. The first listener connects the bindings, and the listener
   * is wrapped as transactional and added at 0. If a value was already held when the first
   * listener arrived, all listeners are notified at once; later listeners get no notification on
   * attach.
   */
  public final void attach(Refreshable3 listener2) {
    boolean wasActive = isActive();
    boolean hadValue = value != null;
    TransactionManager.beginTransaction();
    try {
      if(!wasActive)
        attachBindings();
      TransactionManager.checkThread();
      listeners.add(0, TransactionManager.asTransactional(listener2));
      if(!wasActive && hadValue)
        notifyListeners();
    } finally {
      TransactionManager.endTransaction();
    }

  }

  private void attachBindings() {
    if(bindings == null)
      return;
    try {
      TransactionManager.beginTransaction();
      for(int i = 0; i < bindings.length; i++) {
        ObserverKey binding = bindings[i];
        Refreshable3 listener2 = binding.getListener();
        binding.getColumn().attach(listener2);
        binding.getColumn().attach(changeListener);
      }

      // Handlers run only after every binding is attached, so any of them that reads another bound
      // observable finds it already connected.
      ObserverKey update2[] = bindings;

      // each distinct listener is refreshed once
      Set seen2 = new HashSet();
      for(int i = 0; i < update2.length; i++) {
        Refreshable3 l = update2[i].getListener();
        if(!seen2.contains(l)) {
          seen2.add(l);
          l.getSources();
        }
      }

    } finally {
      TransactionManager.endTransaction();
    }
  }

  /**
   * The listener is wrapped the same way as in attach before removal, so the wrapper must compare
   * equal to the stored one. Removing the last listener disconnects the bindings.
   */
  public final void detach(Refreshable3 listener2) {
    TransactionManager.checkThread();
    listener2 = TransactionManager.asTransactional(listener2);
    boolean wasActive = isActive();
    listeners.remove2(listener2);
    if(!isActive() && wasActive)
      detachBindings();
  }

  /**
   * Reverses attachBindings: both each binding's handler and changeListener are removed from its
   * observable.
   */
  private void detachBindings() {
    if(bindings == null)
      return;
    for(int i = 0; i < bindings.length; i++) {
      ObserverKey o = bindings[i];
      o.getColumn().detach(o.getListener());
      o.getColumn().detach(changeListener);

    }

  }

  public final boolean isActive() {
    return listeners.size() != 0;

  }

  /**
   * Does nothing when no value is held. Otherwise it drops the value, the error info and the
   * cached state, and notifies listeners once.
   */
  public final void clear() {
    if(value != null) {
      source = null;
      errors = null;
      value = null;
      notifyListeners();
    }

  }

  /**
   * Only bound PublishedValue2 sources count; with no bindings the result is false.
   */
  public boolean isVisible() {
    if(bindings != null)
      for(int i = 0; i < bindings.length; i++) {
        ObserverKey o = bindings[i];
        Observable c = o.getColumn();
        if((c instanceof PublishedValue2) && ((PublishedValue2)c).isVisible())
          return true;
      }

    return false;
  }

  /**
   * The merged list stays cached until setValueFrom, clear or reset drops it. If error info is
   * stored but the list has no errors, a diagnostic line is printed.
   */
  public final ErrorList getState() {
    if(errors == null)
      errors = computeErrors();
    if(source != null && !errors.hasErrors())
      System.out.println("PublishedHelper::getErrors why no error");
    return errors;
  }

  /**
   * depth stops recursion. Only the outermost call, at depth 1, merges the states of bound
   * PublishedValue2 sources. A nested call reached back through a cycle of bindings sees depth 2,
   * returns only its own error and prints a note.
   */
  final ErrorList computeErrors() {
    ErrorList e = ErrorList.EMPTY;
    depth++;
    try {
      if(source != null)
        e = e.merge(new ErrorList(source));
      if(depth == 1) {
        if(bindings != null)
          for(int i = 0; i < bindings.length; i++) {
            Observable c = bindings[i].getColumn();
            if(c instanceof PublishedValue2)
              e = e.merge(((PublishedValue2)c).getState());
          }

      } else {
        System.out.println("PublishedHelper::getErrorsInternal ");
      }
    } finally {
      depth--;
    }
    return e;
  }

  /**
   * Returns EMPTY when there are errors but some bound PublishedValue2 source has none; otherwise
   * returns the full state. When errors exist, bindings must be set, since the loop reads
   * bindings.length.
   */
  public final ErrorList getCheckedErrors() {
    ErrorList e = getState();
    if(e.hasErrors()) {
      ObserverKey keys[];
      int j = (keys = bindings).length;
      for(int i = 0; i < j; i++) {
        ObserverKey key = keys[i];
        if((key.getColumn() instanceof PublishedValue2) && !((PublishedValue2)key.getColumn()).getState().hasErrors())
          return ErrorList.EMPTY;
      }

    }
    return e;
  }

  /**
   * True when bindings are unset or every bound PublishedValue2 holds a value; other observables
   * do not count.
   */
  public final boolean allValid() {
    if(bindings == null)
      return true;
    for(int i = 0; i < bindings.length; i++) {
      ObserverKey o = bindings[i];
      Observable c = o.getColumn();
      if((c instanceof PublishedValue2) && !((PublishedValue2)c).isEditable())
        return false;
    }

    return true;
  }

  /**
   * Uses the same test as isVisible, but bindings must be set.
   */
  public final boolean anyBusy() {
    for(int i = 0; i < bindings.length; i++) {
      ObserverKey o = bindings[i];
      Observable c = o.getColumn();
      if((c instanceof PublishedValue2) && ((PublishedValue2)c).isVisible())
        return true;
    }

    return false;
  }

  public String getDescription() {
    return null;
  }

  /**
   * The bound observables come first, then the value when one is held.
   */
  public Object[] getChildren() {
    ArrayList children = new ArrayList(Arrays.asList(getBindingSources()));
    if(value != null)
      children.add(value);
    return children.toArray();
  }

  public final Observable[] getBindingSources() {
    Observable result[] = new Observable[bindings == null ? 0 : bindings.length];
    for(int i = 0; i < result.length; i++)
      result[i] = bindings[i].getColumn();

    return result;
  }

  /**
   * The prefix tells whether no listener is attached, a value is held, or only the error state is
   * left.
   */
  public String toString() {
    if(!isActive())
      return (new StringBuffer()).append("No Listeners:").append(value).toString();
    if(value != null)
      return (new StringBuffer()).append("Good:").append(value).toString();
    else
      return (new StringBuffer()).append("Bad '").append(getState()).append("'").toString();
  }

  public final void markDirty() {
    dirty = true;
  }

  /**
   * A null value clears; anything else goes through matches.
   */
  public final void update(Object value2) {
    if(value2 == null)
      clear();
    else
      matches(value2);
  }

  public static ObserverKey[] bindingsFor(PublishedValue2 items[], Refreshable3 handler) {
    return toBindings(items, handler);
  }

  /** Replaces the bindings, as bindList(List). */
  public final void setObservers(List keys) {
    bindList(keys);
  }

  public final void observeAll(ObserverKey... keys) {
    setBindings(keys);
  }

  public final void observe(Observable c, Refreshable3 handler) {
    bind(c, handler);
  }

  /** Keeps the bindings live by listening with the given callback. */
  public final void setCallback(Refreshable3 callback) {
    attach(callback);
  }

  /** Tells the listeners again, as notifyListeners(). */
  public final void refresh() {
    notifyListeners();
  }

  public final void fireChanged() {
    notifyListeners();
  }

  public final void activate() {
    notifyListeners();
  }

  /** Drops the value, as clear(). */
  public final void invalidate() {
    clear();
  }

  public final void clearValue() {
    clear();
  }

  /** Drops the value and the cached error state. */
  public final void reset() {
    errors = null;
    clear();
  }

  /** Publishes a new value, or none for null, as update(Object). */
  public final void publish(Object value2) {
    update(value2);
  }

  /** Sets the value, as matches(Object). */
  public final boolean select(Object value2) {
    return matches(value2);
  }

  public final boolean assign(Object value2) {
    return matches(value2);
  }

  public final boolean setFilter(Object filter) {
    return matches(filter);
  }

  /** The value held, listeners or not, as getRawValue(). */
  public final Object currentValue() {
    return value;
  }

  public final Object getStoredValue() {
    return value;
  }

  /** Whether every bound source holds a value, as allValid(). */
  public final boolean sourcesReady() {
    return allValid();
  }

  public final boolean allEditable() {
    return allValid();
  }

  /** Replaces the bindings, as setBindings. */
  public final void bindAll(ObserverKey[] keys) {
    setBindings(keys);
  }

  /** Tells the listeners again, as notifyListeners(). */
  public final void update() {
    notifyListeners();
  }

  /** Whether every bound source holds a value, as allValid(). */
  public final boolean isSet() {
    return allValid();
  }

  /** Sets the value, as matches(Object); null clears it, as update(Object). */
  public final boolean set(Object value2) {
    if(value2 == null) {
      clear();
      return true;
    }
    return matches(value2);
  }

  public final boolean storeValue(Object value2) {
    return matches(value2);
  }

  /** Follows the given source from now on: its value is copied here whenever it changes. */
  public final void setSource(ValueSource2 source2) {
    bind(source2, new SourceFollower(this, source2));
  }

  /**
   * The timer that polls this value again a while after it was last restarted; made on first use.
   */
  public final Timer getTimer() {
    // The timer fires once per start, since repeats are off, POLL_DELAY milliseconds later.
    if(timer == null) {
      timer = new Timer(POLL_DELAY, new PollTicker(this));
      timer.setRepeats(false);
    }
    return timer;
  }

  /**
   * Publishes the next count, so that listeners run again: a count held is raised by one, any
   * other value, or none, starts the count at 1.
   */
  public final void poll() {
    // For example, a held value of 4 publishes 5, while a String value or no value publishes 1.
    matches(ValueHolder3.boxInt(value instanceof Integer ? ((Integer)value).intValue() + 1 : 1));
  }

  /** Polls the value when its timer fires. */
  static final class PollTicker implements ActionListener {
    private final PublishedValue owner;

    PollTicker(PublishedValue owner) {
      this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
      owner.poll();
    }
  }

  /** How long the timer waits before it polls, in milliseconds. */
  private static final int POLL_DELAY = 10000;
  private Timer timer;
  private static Class componentClass2;
  private static boolean assertionsDisabled;
  /**
   * Listeners are stored wrapped as transactional; a non-zero size is what makes this value
   * active.
   */
  private final PriorityBucketMap listeners = new PriorityBucketMap();
  /**
   * Null until bindings are first set. attach, detach, isVisible, allValid and getBindingSources
   * treat null as no bindings.
   */
  private ObserverKey bindings[];
  private Object value;
  /**
   * Error info that came with the current value; a change in it notifies listeners even when the
   * value is equal.
   */
  private ErrorInfo source;
  private final Refreshable3 changeListener;
  boolean dirty;
  private int depth;
  /**
   * Cached getState result; null means it is rebuilt on the next read.
   */
  ErrorList errors;
  static  {
    Class class1 = componentClass2;
    if(class1 == null)
      componentClass2 = class1 = (new PublishedValue[0]).getClass().getComponentType();
    assertionsDisabled = !class1.desiredAssertionStatus();
  }
}
