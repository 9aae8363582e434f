package wmt.common.framework;

import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.ChangeRecorder;

/**
 * The base of the panels that edit settings of a model: the panel is backed by a service in the
 * data source's context, which starts with the services the editor depends on and reports the
 * changes of the models it monitors to onMonitoredModelChange. The editor knows whether the user
 * changed anything; applying or discarding the changes clears that.
 */
public abstract class ModelEditor extends JPanel implements ManagedService
{
    private final EditorService service;

    private boolean changed;

    protected ModelEditor(DataSource context)
    {
        service = new EditorService(context, this);
    }

    /** The service behind this editor, which requesters register with. */
    public final ManagedService getService()
    {
        return service;
    }

    protected final void addServiceDependencies(Object service)
    {
        this.service.depend(service);
    }

    /** Depends on a service; when monitored is set, its changes reach onMonitoredModelChange too. */
    protected final void addServiceDependencies(ManagedService service, boolean monitored)
    {
        this.service.depend(service, monitored);
    }

    /** Monitors a model; a model that is not a managed service is not monitored. */
    protected final void addMonitoredModel(Object model)
    {
        if (model instanceof ManagedService)
            service.monitor((ManagedService) model);
    }

    protected final void notifyModelChangeListeners()
    {
        service.notifyListeners();
    }

    public final void registerServiceRequest2(Object channel, ServiceListener serviceListener)
    {
        service.registerServiceRequest2(channel, serviceListener);
    }

    public final void deregisterServiceRequest2(Object channel)
    {
        service.deregisterServiceRequest2(channel);
    }

    public final void renewServiceInformation()
    {
        service.renewServiceInformation();
    }

    public final boolean isServiceReady()
    {
        return service.isServiceReady();
    }

    public final boolean isServiceAvailable()
    {
        return service.isServiceAvailable();
    }

    public final boolean isModelValid()
    {
        return service.isModelValid();
    }

    /**
     * The service's name: the editor's title; while the panel itself is being built, before its
     * service exists, the component's own name.
     */
    public final String getName()
    {
        return service != null ? service.getName() : super.getName();
    }

    public final void addModelChangeListener(ModelChangeListener listener)
    {
        service.addModelChangeListener(listener);
    }

    public final void removeModelChangeListener(ModelChangeListener listener)
    {
        service.removeModelChangeListener(listener);
    }

    public final boolean isChanged()
    {
        return changed;
    }

    protected final void setChanged(boolean changed)
    {
        this.changed = changed;
    }

    /**
     * Resets the editor: with discard set the user's changes are discarded first. The editor is
     * then unchanged.
     */
    protected final void resetEditor(boolean discard)
    {
        if (discard)
            discardChanges();
        setChanged(false);
    }

    /** Records the user's changes into the recorder. */
    public abstract void saveChanges(ChangeRecorder recorder);

    /** Discards the user's changes; the base only marks the editor unchanged. */
    protected void discardChanges()
    {
        setChanged(false);
    }

    /** Applies the user's changes; the base only marks the editor unchanged. */
    protected void applyChanges()
    {
        setChanged(false);
    }

    /** Called with each change of a monitored model. */
    protected void onMonitoredModelChange(ModelChangeEvent event)
    {
    }

    public abstract JComponent getComponent();

    public abstract String getTitle();

    /** The service behind an editor, handing monitored changes to the editor. */
    private static final class EditorService extends AbstractService
    {
        private final ModelEditor editor;

        EditorService(DataSource context, ModelEditor editor)
        {
            super(context);
            this.editor = editor;
        }

        final void depend(Object service)
        {
            addServiceDependencies(new Object[] { service });
        }

        final void depend(ManagedService service, boolean monitored)
        {
            addServiceDependencies(service, monitored);
        }

        final void monitor(ManagedService model)
        {
            addMonitoredModel(model);
        }

        final void notifyListeners()
        {
            notifyModelChangeListeners();
        }

        protected final void onPrepareService()
        {
            startListeningToMonitoredModels();
            onServiceReady();
        }

        protected final void onCancelService()
        {
            stopListeningToMonitoredModels();
        }

        protected final void onMonitoredModelChange(ModelEvent event)
        {
            editor.onMonitoredModelChange(event instanceof ModelChangeEvent ? (ModelChangeEvent) event
                    : new ModelChangeEvent(event.getSource(), event.getName()));
        }

        public final String getName()
        {
            return editor.getTitle();
        }
    }
}
