/*
 * PolicerAction that listens to its monitored models between preparing and cancelling the service.
 * It notifies model change listeners when the service becomes unavailable. Each of these steps
 * runs before the superclass step.
 */
package wmt.common.framework;

public class MonitoringService extends PolicerAction
{
    public MonitoringService(wmt.common.framework.DataSource datasource) {
        super(datasource);
    }

    public void onPrepareService() {
        startListeningToMonitoredModels();
        super.onPrepareService();
    }

    protected final void onServiceUnavailable() {
        notifyModelChangeListeners();
        super.onServiceUnavailable();
    }

    protected void onCancelService() {
        stopListeningToMonitoredModels();
        super.onCancelService();
    }
}
