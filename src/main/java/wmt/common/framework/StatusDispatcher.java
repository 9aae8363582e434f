package wmt.common.framework;

import unnamed.Transaction;

import wmt.radiodist.sensormodels.StatusCallback;

/**
 * Hands the status of a managed model's transactions to the model: each status, reported by a
 * transaction or dispatched as an event, tells the model's change listeners that the model
 * changed.
 */
final class StatusDispatcher implements StatusCallback
{
    private final ManagedModel model;

    StatusDispatcher(ManagedModel model)
    {
        this.model = model;
    }

    /** A transaction's status at a location: code 1 when any of its entries failed, else 0. */
    public final void onStatusChanged(Transaction transaction, Location location)
    {
        int code = transaction.hasFailures() ? 1 : 0;
        dispatch(code, new StatusEvent(location, transaction.describeEntries(), code, null));
    }

    public final void dispatch(int code, StatusEvent event)
    {
        model.fireChange();
    }
}
