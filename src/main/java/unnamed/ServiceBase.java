package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Timer;

import portal.publishers.ErrorList;
import portal.publishers.PublishedValue2;
import wmt.common.framework.AlarmComponent;
import wmt.common.framework.ModelService;
import wmt.common.framework.DataSource;

/**
 * Service that becomes ready once all of its published items are available, and reports
 * a failure with the items' errors when loading fails.
 */
public class ServiceBase extends ModelService {
    /**
     * Published items whose combined availability decides when the service becomes ready.
     */
    Collection items = new ArrayList();
    private final AlarmComponent checker;
    private final Timer timer;
    final Refreshable3 modelListener;
    boolean done;
    Refreshable3 failureListener;

    /** A service with no alarm component to wait for. */
    public ServiceBase(DataSource context) {
        this(context, null);
    }

    public ServiceBase(DataSource context, AlarmComponent alarmComponent) {
        super(context);
        // Fires every 10 seconds to check the service again while it is waiting.
        timer = new Timer(10000, new RefreshActionListener3(this));

        // Initialized before each transactional wrapper is created.
        TransactionManager.initialize();
        modelListener = TransactionManager.asTransactional(new OwnerCallback(this));

        done = false;

        TransactionManager.initialize();
        failureListener = TransactionManager.asTransactional(new ResetTask(this));

        checker = alarmComponent;
    }

    /**
     * Adds operations that represent models
     * @param itemArray The list.
     */
    public final void addItems(PublishedValue2... itemArray) {
        for (PublishedValue2 item : itemArray)
            items.add(item);
    }

    protected void checkService() {
        // Once done is set, further checks do nothing.
        if (done)
            return;

        if (AggregateOperation.allEnabled(items)) {
            // All items are available: start hooks run, the retry timer stops, and readiness is
            // signalled only once.
            onStart();

            timer.stop();

            if (!isServiceReady()) {
                startListeningToMonitoredModels();
                onServiceReady();
            }

            // Listeners are notified on every successful check, not just the first.
            notifyModelChangeListeners();
        }
        else if (AggregateOperation.aggregate(items).hasErrors()) {
            // Errors stop the timer; failure is reported only when no alarm check is in progress,
            // otherwise the check is retried later.
            timer.stop();

            if (!isServiceReady()) {
                if (checker == null || !checker.isComponentChecking())
                    reportFailure();
                else
                    timer.start();
            }
        }
    }

    protected void onStart() {
    }

    /**
     * Reports the service as failed with a summary of the load errors.
     */
    private void reportFailure() {
        // The failure message is the localized prefix followed by the joined error messages, with
        // a second empty line.
        ErrorList errors = AggregateOperation.aggregate(items);

        onServiceFailed(new String[]{
                LocalizedText.serviceFailedToLoad.join(new String[0]) + " " + errors.joinMessages(),
                ""});
    }

    /**
     * Returns true if all items are available and the service model is valid.
     */
    public final boolean isModelValid() {
        // Both all items and the base model must be valid.
        return AggregateOperation.allEnabled(items) && super.isModelValid();
    }

    /**
     * Schedules the task that prepares the service.
     * @see PrepareServiceTask
     */
    protected void onPrepareService() {
        TransactionManager.invokeLater(new PrepareServiceTask(this));
    }

    /**
     * Detaches from all model items being used by the service.
     */
    protected void onCancelService() {
        timer.stop();

        // Every item is detached from the shared model listener before the base cancels the
        // service.
        for (Object item1 : items) {
            PublishedValue2 item = (PublishedValue2) item1;
            item.detach(this.modelListener);
        }

        super.onCancelService();
    }

    /**
     * Gets a modifiable copy of the list of models being serviced.
     * @return The copy.
     */
    public final Collection getItems2() {
        // Changes to the returned list do not affect the service's items.
        return new ArrayList(items);
    }

    /** The timer's action: the items did not load in time. */
    static void callReportFailure(ServiceBase service) {
        service.reportFailure();
    }
}
