/*
 * A value that is always reported as present but can never be read, since getValue throws. Its
 * matches opens an interactive view bound to the given component state and the written value. It
 * keeps its own listener list, and its error state is always empty.
 */
package portal.publishers;

import unnamed.ComponentState;
import unnamed.InteractiveView;
import unnamed.PriorityBucketMap;
import unnamed.Refreshable3;
import unnamed.ViewFactory4;

public final class ValuePublisher implements PredicateValue {
  private static boolean assertionsDisabled;
  public ValuePublisher(ComponentState context2, ViewFactory4 factory2) {
    listeners = new PriorityBucketMap();
    context = context2;
    factory = factory2;
    // With assertions on, the context's right editor must already hold a value when this is built.
    if(!assertionsDisabled && !context.getRightEditor().isEditable()){ throw new AssertionError(); } 
  }

  public final ErrorList getState() {
    return ErrorList.EMPTY;
  }

  public final Object getValue() {
    throw new RuntimeException("Operation not supported");
  }

  public final void attach(Refreshable3 callback){
    listeners.add(0, callback);
  }

  public final void detach(Refreshable3 callback) {
    listeners.remove2(callback);
  }

  public final boolean isActive() {
    return listeners.size() != 0;
  }

  public final boolean isEditable() {
    return true;
  }

  public final boolean isVisible() {  return false; }

  /** Whether there is a value to read, as isEditable(). */
  public final boolean hasValue() { return isEditable(); }

  /**
   * Both callbacks are NoOpCallback.
   */
  public final boolean matches(Object value) {
    return matches(value, new NoOpCallback(), new NoOpCallback());
  }

  /**
   * Each call creates a new view from the factory, with a ListenerForwarder for the two callbacks.
   * The view is bound to the context and value with a ChangeNotifier2 and started, and the method
   * always returns true.
   */
  public final boolean matches(Object value, Refreshable3 callback, Refreshable3 errorCallback){
    InteractiveView view = factory.createView(new ListenerForwarder(this, callback, errorCallback));
    view.bind(context, value, new ChangeNotifier2(this));
    view.start();
    return true;
  }

  final PriorityBucketMap listeners;
  private final ComponentState context;
  private final ViewFactory4 factory;
  private static Class componentClass2;
  static  {
    Class class1 = componentClass2;
    if(class1 == null)
      componentClass2 = class1 = (new ValuePublisher[0]).getClass().getComponentType();
    assertionsDisabled = !class1.desiredAssertionStatus();
  }
}
