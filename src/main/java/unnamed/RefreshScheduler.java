/*
 * Tracks services that need a refresh and retries them after a delay, reporting availability to
 * listeners and state changes to observers. request adds a service to the pending set and, if no
 * dispatch is running, notifies the listeners, counts the attempt, and then either schedules a
 * delayed retry or gives up. release and shutdown clear the pending set and the attempt count.
 * setDispatching and renewPending let other code in the package clear the flag and rerun the
 * pending services.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import wmt.common.framework.ManagedService;
import wmt.common.framework.ServiceStateListener;
import wmt.common.framework.StatusController;
import wmt.common.framework.StatusState;
import wmt.common.framework.Tickable;

public final class RefreshScheduler implements StatusController {
   private StatusState state;
   private boolean frozen;
   final Set listeners;
   private OwnerHandle owner;
   private final int delayMs;
   private final int maxCount;
   boolean dispatching;
   /**
    * Counts the consecutive dispatch attempts since the last reset; it is compared against
    * maxCount.
    */
   private int count;
   /**
    * Holds the services waiting for a refresh; because it is a set, requesting the same service
    * twice keeps one entry.
    */
   private final Set pending;
   private Set observers;
   private static boolean assertionsDisabled;
   private static final Class ownClass;

   static {
      ownClass = (new RefreshScheduler[0]).getClass().getComponentType();
      assertionsDisabled = !ownClass.desiredAssertionStatus();
   }

   public RefreshScheduler(OwnerHandle owner) {
      // Defaults to a 5000 ms retry delay and at most 3 delayed retries.
      this(owner, 5000, 3);
   }

   private RefreshScheduler(OwnerHandle owner, int delayMs, int maxCount) {
      this.state = StatusState.CLEARED_STATE;
      this.frozen = false;
      this.listeners = new HashSet();
      this.dispatching = false;
      this.count = 0;
      this.pending = new HashSet();
      this.observers = new HashSet();
      ContextValidator.requireNonNull(owner);
      ContextValidator.requireTrue(true, Messages.retryDelayLabel.format(new String[0]) + " " + 5000);
      ContextValidator.requireTrue(true, Messages.retryCountLabel.format(new String[0]) + " " + 3);
      this.owner = owner;
      this.delayMs = 5000;
      this.maxCount = 3;
   }

   public final void addListener(ServiceStateListener l) {
      this.listeners.add(l);
   }

   public final void onActivity(EventObject activity) {
      this.setState(StatusState.INACTIVE);
   }

   public final void request(ManagedService service) {
      this.pending.add(service);
      if(!this.dispatching) {
         final RefreshScheduler scheduler = this;
         Iterator iterator1;
         if(!this.dispatching) {
            // The flag is set before the listeners run, so a request made from inside a listener
            // only joins the pending set.
            this.dispatching = true;
            iterator1 = scheduler.listeners.iterator();

            while(iterator1.hasNext()) {
               ServiceStateListener timer1 = (ServiceStateListener)iterator1.next();
               timer1.onServiceAvailable();
            }

            ++scheduler.count;
            // retry after a delay until the attempt limit is exceeded
            if(scheduler.count <= scheduler.maxCount?true: false) {
               // dispatching stays true while the retry waits, so requests in the meantime only
               // add to pending; a fresh Timer is made for each retry and cancelling it after its
               // one run ends its thread.
               final Timer timer2 = new Timer();
               final TimerTask retryTask = new DelayedRunTask(scheduler);
               timer2.schedule(new TimerTask() {
                  public void run() {
                     try {
                        retryTask.run();
                     } finally {
                        timer2.cancel();
                     }
                  }
               }, (long)scheduler.delayMs);
            } else {
               // The listeners are iterated over a copy so they can add or remove listeners while
               // being notified.
               iterator1 = (new ArrayList(scheduler.listeners)).iterator();

               while(iterator1.hasNext()) {
                  ServiceStateListener listener = (ServiceStateListener)iterator1.next();
                  listener.onServiceUnavailable();
               }

               scheduler.resetPending();
               // The pending set has been cleared before this check.
               if(!assertionsDisabled && !scheduler.pending.isEmpty()) {
                  throw new AssertionError();
               }

               // Clearing the flag lets the next request start a new round from count 1.
               scheduler.dispatching = false;
            }
         }

      }
   }

   public final void release(ManagedService service) {
      this.pending.remove(service);
      // The attempt count is reset only when the last pending service is released.
      if(this.pending.isEmpty()) {
         this.resetPending();
      }

   }

   private void resetPending() {
      this.pending.clear();
      this.count = 0;
   }

   public final StatusState getState() {
      // While frozen, the reported state is at least PENDING.
      return this.frozen?StatusState.PENDING.max(this.state):this.state;
   }

   public final void shutdown() {
      this.setState(StatusState.CLEARED_STATE);
      this.resetPending();
      this.owner.refresh();
   }

   public final void freeze(boolean freeze) {
      // The argument sets whether the scheduler is frozen.
      this.frozen = freeze;
   }

   private void setState(StatusState newState) {
      // Observers are ticked only on a real change, and the states are compared by reference.
      boolean changed = newState != this.state?true:false;
      this.state = newState;
      if(changed) {
         Iterator iterator = this.observers.iterator();

         while(iterator.hasNext()) {
            Tickable tickable = (Tickable)iterator.next();
            tickable.tick();
         }

      }

   }

   public final void addObserver(Tickable tickable) {
      this.observers.add(tickable);
   }

   /**
    * The delayed retry: every pending service renews its information; one that still fails
    * requests again.
    */
   static void renewPending(RefreshScheduler scheduler) {
      // Iterates over a copy so the pending set can change during renewServiceInformation without
      // breaking the loop.
      Iterator iterator = (new ArrayList(scheduler.pending)).iterator();
      while(iterator.hasNext()) {
         ((ManagedService)iterator.next()).renewServiceInformation();
      }
   }

   static void setDispatching(RefreshScheduler scheduler, boolean dispatching) {
      scheduler.dispatching = dispatching;
   }
}
