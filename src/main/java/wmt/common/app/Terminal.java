/*
 * Holds one session with a terminal. start builds the data store, wiring and device page,
 * registers the page together with a TerminalTrackerListener, and blocks until notified on lock.
 * After waking, it validates the page and builds the display and the controller. The selection
 * must be set before start, and lock is package-visible so other code in the package can wake
 * start. The getters return parts built by start, which stay null until start gets past the wait.
 */
package wmt.common.app;

import unnamed.AppWiring;
import unnamed.ViewFactory2;
import wmt.common.framework.DataStore;
import wmt.common.framework.EventDispatcher;
import unnamed.ViewFactory5;
import unnamed.ResourceState;
import unnamed.Marker;
import unnamed.DialogContext;
import unnamed.AppController;
import unnamed.IduDevicePage;

import wmt.common.framework.ServiceRequest;
import wmt.common.framework.ServiceRegistrar;
import wmt.common.framework.ConfigurationException;

public final class Terminal {

   public Terminal() {
   }

   public final void start() throws ConfigurationException {
      // Checked only when assertions are enabled; without them, a null selection is not caught
      // here.
      assert selection != null;
      dataStore = new DataStore();
      appConfig = new AppWiring();
      model = (IduDevicePage)componentStore.createView(appConfig.host);
      session = new ServiceRegistrar(this);
      try {
         // Registration happens while lock is held. A notifier must hold lock to call notify, so
         // it cannot run until this thread waits and releases lock, and the wake-up is not lost.
         synchronized (lock) {
            session.register(new ServiceRequest[]{model},
                  new wmt.common.framework.TrackerListener[]{new TerminalTrackerListener(this)});
            lock.wait();
         }
         // Runs only after the wake-up. An exception from here reaches the caller after the
         // finally block runs.
         model.checkModelValid();
         display = model.getDisplay();
         componentStore.add(display);
         handler = new AppController(logger,
               componentStore,
               new wmt.common.framework.NamedDataSource("terminal"),
               appConfig
            );
      } catch (InterruptedException x) {
         // On interruption the rest of the set-up is skipped, display and handler stay null, and
         // start returns normally.
         x.printStackTrace();
      } finally {
         // Runs on every exit path, so the registrations end once start leaves, whether or not
         // set-up succeeded.
         session.deregisterAll();
      }
   }
   
   public final DataStore getDataStore() {
      return dataStore;
   }
   
   public final DialogContext getSelection() {
      return selection;
   }
   
   public final void setSelection(DialogContext p_selection) {
      selection = p_selection;
   }
   
   /** the address of the selected host, as typed or found */
   public final String getAddress() {
      // Null before setSelection; otherwise the selection's toString.
      return selection == null ? null : selection.toString();
   }
   
   public final Marker getSettings() {
      return settings;
   }
   
   public final AppController getHandler() {
      return handler;
   }
   
   public final ResourceState getDisplay() {
      return display;
   }
   
   private IduDevicePage model;
   private ServiceRegistrar session;
   private final EventDispatcher eventListener = new EventDispatcher();
   private DataStore dataStore;
   private DialogContext selection;
   private final ViewFactory2 componentStore = new ViewFactory5();
   private AppController handler;
   private ResourceState display;
   private final Marker settings = new Marker();
   private AppWiring appConfig;
   /**
    * Monitor that start waits on.
    */
   final Object lock = new Object();
   
   static final wmt.common.framework.Location logger = new wmt.common.framework.NamedLocation("terminal");
}
