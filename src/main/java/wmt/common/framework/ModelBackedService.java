/*
 * A service that becomes ready once a ProtectionGroup built from a ComponentsModel has been
 * fetched. onPrepareService starts the fetch with fetchCallback, and onFetchFinished reacts to the
 * result. On success, or success with warnings, it resets, starts listening to the source and the
 * monitored models, and reports the service ready; on failure it reports the failure. refetch
 * stops listening and fetches a freshly built group with RefetchFinishedCallback. Subclasses hook
 * into onModelLoaded, called after the group is reset and before it starts, and into resetModel.
 */
package wmt.common.framework;

import unnamed.ContextValidator;
import unnamed.NamedEvent;
import unnamed.ProtectionGroup;
import unnamed.StateListener;
import unnamed.TaskHandle;

public class ModelBackedService extends AbstractService
{
    ProtectionGroup model;
    private final StateListener fetchCallback = new FetchFinishedCallback(this);
    final ComponentsModel source;
    TaskHandle settings;
    boolean forceRefresh;
    /**
     * Added to the source only after a successful fetch and removed again by stopListening.
     */
    private final ModelChangeListener modelListener;
    private static boolean $assertionsDisabled = !ModelBackedService.class.desiredAssertionStatus();

    public ModelBackedService(DataSource manager, ComponentsModel componentsModel, TaskHandle taskhandle, boolean flag)
    {
        super(manager);
        ContextValidator.requireNonNull(componentsModel, taskhandle);
        source = componentsModel;
        settings = taskhandle;
        forceRefresh = false;
        // forceRefresh is still false here, so the first group is built without it.
        model = new ProtectionGroup(source, settings, forceRefresh);
        addServiceDependencies(source);
        addMonitoredModel(source);
        modelListener = new SourceChangeListener(this);
    }

    protected void onMonitoredModelChange(ModelEvent change)
    {
    }

    protected final void onPrepareService()
    {
        fetchModel(model, fetchCallback);
    }

    protected final void onCancelService()
    {
        model.cancel();
        stopListening();
    }

    protected void onModelLoaded(ProtectionGroup groups)
    {
    }

    protected void resetModel()
    {
    }

    private void fetchModel(ProtectionGroup groups, StateListener listener)
    {
        // A completed group is cancelled before reset. A running one fails an assertion when
        // assertions are enabled, and otherwise returns without starting a second fetch.
        if(groups.isCompleted())
            groups.cancel();
        else
        if(groups.isRunning())
        {
            if(!$assertionsDisabled)
                throw new AssertionError("FetchingModel.onLogicalComponentsModelChanged!");
            return;
        }
        groups.reset();
        onModelLoaded(groups);
        groups.start(listener);
    }

    private void startListening()
    {
        startListeningToMonitoredModels();
        source.addListener(modelListener);
    }

    private void stopListening()
    {
        stopListeningToMonitoredModels();
        source.removeListener(modelListener);
    }

    // Builds a fresh model from the current source and fetches it again.
    void refetch()
    {
        // Listening stops first, so source changes during the refetch do not reach modelListener.
        stopListening();
        ProtectionGroup newModel = new ProtectionGroup(source, settings, forceRefresh);
        fetchModel(newModel, new RefetchFinishedCallback(this, newModel));
    }

    void onFetchFinished(NamedEvent result)
    {
        if(result.getKey() == NamedEvent.SUCCESS)
        {
            resetModel();
            startListening();
            onServiceReady();
            return;
        }
        if(result.getKey() == "SuccessWithWarning")
        {
            resetModel();
            startListening();
            // Warnings are added before onServiceReady, so they are in place when readiness is
            // reported.
            addWarningMessages(result.getArgs());
            onServiceReady();
            return;
        }
        // A result with any other key leaves the service as it is.
        if(result.getKey() == "Failure")
            onServiceFailed(result.getArgs());
    }
}
