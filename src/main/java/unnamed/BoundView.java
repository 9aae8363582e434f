package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;
import wmt.common.gui.views.ManagedPanel;

/**
 * Base of a view bound to the models named by its descriptors: when the screen activates it, the
 * view binds the fetched models, then follows their changes until it is hidden or released.
 */
public abstract class BoundView extends ManagedPanel implements DataHandler
{
    /** the models handed over by the screen, or null while there are none */
    private ModelRegistry2 settings;
    /** listeners registered on the bound models */
    private final List forwarders = new ArrayList();
    /** true once bind has completed for the current models */
    private boolean bound;

    protected BoundView()
    {
        super();
    }

    /** The keys of the models that bind reads from its holder. */
    protected abstract FetchRequest[] descriptors();

    /** Takes the view's models from the holder; ends by calling completeBinding. */
    public abstract void bind(StateHolder hash);

    /** Called when one of the bound models changes, and once for each after binding. */
    public abstract void onModelChanged(ModelChangeNotifier sender, ModelEvent changeInfo);

    public final void collectRequests(RequestSink sink)
    {
        sink.submit(this, descriptors());
    }

    public final void setSettings(ModelRegistry2 settings)
    {
        this.settings = settings;
        bound = false;
    }

    /** Binds the view to the models handed over (once) and shows it. */
    public final void activate()
    {
        if (settings == null)
        {
            return;
        }
        if (!bound)
        {
            FetchRequest[] keys = descriptors();
            StateHolder holder = new StateHolder(false);
            for (int i = 0; i < keys.length; i++)
            {
                holder.put(keys[i], settings.findModel(keys[i]));
            }
            bind(holder);
        }
        setActive(true);
    }

    /** Hides the view; it stays bound to its models. */
    public final void deactivate()
    {
        setActive(false);
        onHide();
    }

    /** Stops following the models and drops them. */
    public void release()
    {
        detach();
        settings = null;
        bound = false;
    }

    /** Ends a bind: the view follows each of its models and is told their current state. */
    protected final void completeBinding(StateHolder hash)
    {
        detach();
        bound = true;
        FetchRequest[] keys = descriptors();
        for (int i = 0; i < keys.length; i++)
        {
            Object model = hash.get(keys[i]);
            if (model instanceof ModelChangeNotifier)
            {
                Forwarder forwarder = new Forwarder(this, (ModelChangeNotifier) model);
                forwarder.model.addModelChangeListener(forwarder);
                forwarders.add(forwarder);
            }
        }
        for (int i = 0; i < forwarders.size(); i++)
        {
            Forwarder forwarder = (Forwarder) forwarders.get(i);
            onModelChanged(forwarder.model, new ModelEvent(forwarder.model, "bind"));
        }
    }

    /** Called as the view is shown (true) or hidden (false); subclasses follow it. */
    protected void setActive(boolean active)
    {
    }

    /** Called after the view is hidden. */
    protected void onHide()
    {
    }

    private void detach()
    {
        for (int i = 0; i < forwarders.size(); i++)
        {
            Forwarder forwarder = (Forwarder) forwarders.get(i);
            forwarder.model.removeModelChangeListener(forwarder);
        }
        forwarders.clear();
    }

    /** Hands the changes of one model to the view. */
    static final class Forwarder implements ModelChangeListener
    {
        private final BoundView owner;

        final ModelChangeNotifier model;

        Forwarder(BoundView owner, ModelChangeNotifier model)
        {
            this.owner = owner;
            this.model = model;
        }

        public final void modelChanged(ModelEvent event)
        {
            owner.onModelChanged(model, event);
        }
    }
}
