/*
 * Collects change notifications behind a single-shot 100 ms Swing timer. Callers mark the notifier
 * with setDirty and call start. fireChanged sends one SourceEvent holding the stored value to
 * every registered DataListener, then clears dirty. fire sends at once whatever dirty is, while
 * fireIfDirty sends only when it is set.
 */
package unnamed;

import javax.swing.Timer;
import javax.swing.event.EventListenerList;

/**
 * A utility that fires a delayed <code>SourceEvent</code> carrying a value to its listeners.
 * <p> The purpose of this is to collapse a bunch of updates in very close succession
 * into an aggregate state change.
 */
public final class DelayedNotifier {

  ////////////////////////////////////////////////////////////////
  // FIELD DATA

  /** for managing delay */
  private Timer delayTimer = new Timer( 100, new ButtonActionListener( this  ) );

  boolean dirty = false; // set to true when something happens
  private Object value = null; // value passed to listeners
  private EventListenerList listeners = new EventListenerList(); // our respondants

  ////////////////////////////////////////////////////////////////
  // CONSTRUCTOR

  /** Create a DelayedNotifier. Nothing happens until you call <code>start</code>. */
  public DelayedNotifier() {
    // A Swing Timer repeats by default, so this makes each start produce a single timeout.
    delayTimer.setRepeats( false );
  }

  ////////////////////////////////////////////////////////////////
  // EXTERNAL METHODS

  /**
   * add a listener to pass the buck to.
   * @param listener then adapter listener
   * @param value the value passed to listeners
   */
  public final void addListener( DataListener listener, final Object value ) {
    // All listeners share one value: each call replaces it, so the last value added is what every
    // listener receives.
    ContextValidator.requireNonNull( value );
    this.value = value;
    listeners.add( DataListener.class, listener );
  }

  /** start the delay timer */
  public final void start() {
    delayTimer.start();
  }

  /** set the <code>dirty</code> flag */
  public final void setDirty( boolean dirty ) {
    this.dirty = dirty;
  }

  /** fire immediately */
  public final void fire() {
    this.fireChanged();
  }

  
  ////////////////////////////////////////////////////////////////
  // INTERNAL PLUMBING

  /** notifies all listeners of the value and clears the <code>dirty</code> flag */
  final void fireChanged() {
    // value stays null until addListener stores one; until then no event is sent, yet dirty is
    // still cleared below.
    if ( value != null) {
      final Object[] lista = listeners.getListenerList();
      final SourceEvent dse = new SourceEvent( this.value );
      // Notify all listeners that have registered interest for
      // notification on this event type.
      for( int i = lista.length - 2; i >= 0; i -= 2) {
        if ( lista[i] == DataListener.class ) {
          ((DataListener)lista[i + 1] ).onDataChanged( dse );
        }
      }
    }
    dirty = false;
  }

  /** fires only if the <code>dirty</code> flag is set */
  static void fireIfDirty( DelayedNotifier notifier ) {
    if ( notifier.dirty ) {
      notifier.fireChanged();
    }
  }
}
