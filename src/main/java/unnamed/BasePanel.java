package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.StatusEvent;

/**
 * A panel of a screen. A subclass that shows models of the terminal names their keys: its screen
 * loads them, and on activation the panel is bound to them and then told of each of their
 * changes until it is deactivated. While active it is editable.
 */
public class BasePanel extends JPanel implements LifecycleListener, DataHandler {
   /** The models handed over by the screen, or null while there are none. */
   private ModelRegistry2 settings;
   /** Listeners registered on the bound models. */
   private final List forwarders = new ArrayList();
   private boolean bound;
   private boolean editable = true;

   /** The keys of the models this panel shows; a plain panel shows none. */
   protected FetchRequest[] getKeys() {
      return new FetchRequest[0];
   }

   /** Takes the panel's models from the context; ends by calling bindModels. */
   public void bindContext(final BindingContext context) {
      bindModels(context);
   }

   /** Called when one of the bound models changes, and once for each after binding. */
   public void onModelChanged(final ModelChangeNotifier source, final ModelEvent event) {
   }

   public final void collectRequests(final RequestSink sink) {
      sink.submit(this, getKeys());
   }

   public final void setSettings(final ModelRegistry2 settings) {
      this.settings = settings;
   }

   /** Binds the panel to the models handed over, unless it is bound, and makes it editable. */
   public void activate() {
      if (settings != null && !bound) {
         final FetchRequest[] keys = getKeys();
         final Map models = new HashMap();
         for (int i = 0; i < keys.length; i++) {
            models.put(keys[i], settings.findModel(keys[i]));
         }
         bindContext(new BindingContext(models));
      }
      setEditable(true);
   }

   /** Stops following the models. */
   public final void deactivate() {
      unbind();
      setEditable(false);
   }

   /** Drops the models handed over by the screen. */
   public final void release() {
      unbind();
      settings = null;
   }

   /** Ends a binding: the panel follows each of its models and is told their current state. */
   protected final void bindModels(final BindingContext context) {
      unbind();
      bound = true;
      final FetchRequest[] keys = getKeys();
      for (int i = 0; i < keys.length; i++) {
         final Object model = context.resolve(keys[i]);
         if (model instanceof ModelChangeNotifier) {
            final ModelForwarder forwarder = new ModelForwarder(this, (ModelChangeNotifier) model);
            forwarder.model.addModelChangeListener(forwarder);
            forwarders.add(forwarder);
         }
      }
      for (int i = 0; i < forwarders.size(); i++) {
         final ModelForwarder forwarder = (ModelForwarder) forwarders.get(i);
         onModelChanged(forwarder.model, new ModelEvent(forwarder.model, "bind"));
      }
   }

   private void unbind() {
      for (int i = 0; i < forwarders.size(); i++) {
         final ModelForwarder forwarder = (ModelForwarder) forwarders.get(i);
         forwarder.model.removeModelChangeListener(forwarder);
      }
      forwarders.clear();
      bound = false;
   }

   protected void setEditable(final boolean editable) {
      this.editable = editable;
   }

   /** Hands the changes of one model to the panel. */
   static final class ModelForwarder implements ModelChangeListener {
      private final BasePanel owner;
      final ModelChangeNotifier model;

      ModelForwarder(final BasePanel owner, final ModelChangeNotifier model) {
         this.owner = owner;
         this.model = model;
      }

      public final void modelChanged(final ModelEvent event) {
         owner.onModelChanged(model, event);
      }
   }
   
   public void attachSink(final RequestSink sink) {
   }

   public void onStatusEvent(final StatusEvent event) {
   }
   
   public void onShow() {
   }

   public void onHide() {
   }
   
   public void onDetach() {
   }

}
