package wmt.common.gui.views;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataHandler;
import unnamed.FetchRequest;
import unnamed.ModelRegistry2;
import unnamed.RequestSink;
import unnamed.StateHolder;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;

/**
 * Base of a screen's view that edits models of the terminal: it asks its screen for the models
 * named by its keys, restores itself from them when the screen activates it, then follows their
 * changes until it is deactivated. It can be edited only while it is enabled and restored.
 */
public abstract class BaseView extends ManagedPanel implements DataHandler
{
    /**
     * the models handed over by the screen, or null while there are none
     */
    private ModelRegistry2 settings;
    /**
     * listeners registered on the models while the view follows them
     */
    private final List forwarders = new ArrayList();
    /**
     * <code>true</code> once the subclass has completed a restore from the current models
     */
    private boolean restored;
    /**
     * <code>true</code> while the view is enabled for editing
     */
    private boolean enabledState;

    protected BaseView()
    {
        super();
    }

    /**
     * @return the keys of the models this view needs
     */
    protected abstract FetchRequest[] getKeys();

    /**
     * Takes the view's models from the holder; ends by calling {@link #completeRestore(StateHolder)}.
     */
    public abstract void restoreState(StateHolder h);

    /**
     * Called when one of the view's models changes, and once for each model after a restore.
     */
    public abstract void onModelEvent(ModelChangeNotifier model, ModelEvent type);

    public final void collectRequests(RequestSink sink)
    {
        sink.submit(this, getKeys());
    }

    public final void setSettings(ModelRegistry2 settings)
    {
        this.settings = settings;
        restored = false;
    }

    /**
     * Restores the view from the models handed over, resets its fields and enables it.
     */
    public final void activate()
    {
        if (settings == null)
        {
            return;
        }
        if (!restored)
        {
            FetchRequest[] keys = getKeys();
            StateHolder holder = new StateHolder(false);
            for (int i = 0; i < keys.length; i++)
            {
                holder.put(keys[i], settings.findModel(keys[i]));
            }
            restoreState(holder);
        }
        resetFields();
        setEnabledState(true);
    }

    /**
     * Stops following the models and disables the view; the next activation restores it again.
     */
    public final void deactivate()
    {
        detachModels();
        restored = false;
        setEnabledState(false);
    }

    /**
     * Drops the models handed over by the screen.
     */
    public final void release()
    {
        detachModels();
        settings = null;
        restored = false;
    }

    /**
     * Ends a restore: the view follows each of its models from now on and is told their current
     * state.
     */
    protected final void completeRestore(StateHolder h)
    {
        detachModels();
        restored = true;
        FetchRequest[] keys = getKeys();
        for (int i = 0; i < keys.length; i++)
        {
            Object model = h.get(keys[i]);
            if (model instanceof ModelChangeNotifier)
            {
                ModelChangeNotifier notifier = (ModelChangeNotifier) model;
                ModelForwarder forwarder = new ModelForwarder(this, notifier);
                notifier.addModelChangeListener(forwarder);
                forwarders.add(forwarder);
            }
        }
        for (int i = 0; i < forwarders.size(); i++)
        {
            ModelForwarder forwarder = (ModelForwarder) forwarders.get(i);
            onModelEvent(forwarder.model, new ModelEvent(forwarder.model, "restore"));
        }
    }

    private void detachModels()
    {
        for (int i = 0; i < forwarders.size(); i++)
        {
            ModelForwarder forwarder = (ModelForwarder) forwarders.get(i);
            forwarder.model.removeModelChangeListener(forwarder);
        }
        forwarders.clear();
    }

    /**
     * Lays out and paints the view again.
     */
    public void refresh()
    {
        revalidate();
        repaint();
    }

    /**
     * Resets the edit fields to the values of the models; the base view holds none.
     */
    protected void resetFields()
    {
        refresh();
    }

    /**
     * Enables or disables the view for editing.
     */
    protected void setEnabledState(boolean value)
    {
        enabledState = value;
    }

    /**
     * @return <code>true</code> if the view is enabled and restored from its models
     */
    protected final boolean canEdit()
    {
        return enabledState && restored;
    }

    /**
     * Hands the changes of one model to the view.
     */
    static final class ModelForwarder implements ModelChangeListener
    {
        private final BaseView owner;

        final ModelChangeNotifier model;

        ModelForwarder(BaseView owner, ModelChangeNotifier model)
        {
            this.owner = owner;
            this.model = model;
        }

        public final void modelChanged(ModelEvent event)
        {
            owner.onModelEvent(model, event);
        }
    }
}
