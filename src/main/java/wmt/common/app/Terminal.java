package wmt.common.app;

import unnamed.AppConfig;
import unnamed.ComponentStore;
import wmt.common.framework.DataStore;
import wmt.common.framework.EventDispatcher;
import unnamed.DefaultComponentStore;
import unnamed.Display;
import unnamed.Marker;
import unnamed.DialogContext;
import unnamed.AppController;
import unnamed.TerminalModel;

import wmt.common.framework.ServiceRequest;
import wmt.common.framework.ServiceRegistrar;
import wmt.common.framework.TrackerException;

public final class Terminal {

   public Terminal() {
   }

   public final void start() throws TrackerException {
      assert selection != null;
      dataStore = new DataStore();
      appConfig = new AppConfig();
      model = (TerminalModel)componentStore.get(appConfig.componentKey);
      session = new ServiceRegistrar(this);
      try {
         synchronized (lock) {
            session.register(new ServiceRequest[]{model},
                  new wmt.common.framework.TrackerListener[]{new TerminalTrackerListener(this)});
            lock.wait();
         }
         model.checkModelValid();
         display = model.getDisplay();
         componentStore.add(display);
         handler = new AppController(logger,
               componentStore,
               new wmt.common.framework.NamedDataSource("terminal"),
               appConfig
            );
      } catch (InterruptedException x) {
         x.printStackTrace();
      } finally {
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
      return selection == null ? null : selection.toString();
   }
   
   public final Marker getSettings() {
      return settings;
   }
   
   public final AppController getHandler() {
      return handler;
   }
   
   public final Display getDisplay() {
      return display;
   }
   
   private TerminalModel model;
   private ServiceRegistrar session;
   private final EventDispatcher eventListener = new EventDispatcher();
   private DataStore dataStore;
   private DialogContext selection;
   private final ComponentStore componentStore = new DefaultComponentStore();
   private AppController handler;
   private Display display;
   private final Marker settings = new Marker();
   private AppConfig appConfig;
   final Object lock = new Object();
   
   static final wmt.common.framework.Location logger = new wmt.common.framework.NamedLocation("terminal");
}
