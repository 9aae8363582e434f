package unnamed;

import java.util.Date;

import wmt.common.framework.MonitoringModel;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.DataSource;
import wmt.common.framework.ZonedDate;

/**
 * Keeps a timestamp stored in a user model.  Only dates not later than that
 * timestamp are accepted.
 */
public final class TimedModel extends MonitoringModel implements Filter
{
    private final PayloadCodec store;
    private final ContextProvider service;
    private ZonedDate timestamp;

	/**
	 * Watches the store so the timestamp is read again each time it changes.
	 */
	public TimedModel(DataSource zonedDateFactory, PayloadCodec userModel, ContextProvider modelBroker)
	{
		super(zonedDateFactory);
		ContextValidator.requireNonNull(userModel, modelBroker);

		service = modelBroker;
		store = userModel;

		addServiceDependencies(service);
		addServiceDependencies(store);
		addMonitoredModel(store);
    }

    public final void saveState()
    {
        store.encode(HistoryResetType.historyReset, Publisher.encodeDateAndTime(service.reportFailure()));
    }

    public final void clearState()
    {
        // Empty bytes fail to parse in onMonitoredModelChange, which leaves the timestamp null.
        store.encode(HistoryResetType.historyReset, "".getBytes());
    }

    public final String describe(boolean addNewline)
    {
		if (timestamp == null) return Messages.notAvailable.format(new String[0]);
		return LabelFormatter.formatDate(timestamp.getDate(), "EE dd-MMM-yyyy  HH:mm:ss (z)", timestamp.getTimeZone(), false);
    }

	public final boolean hasStoredData()
	{
		return store.reportFailure();
	}

	/**
	 * If the model being monitored has changed, then it is time to update the
	 * time stamp.
	 *
	 * @param source The model that changed.
	 */
	protected final void onMonitoredModelChange(ModelEvent source)
	{
        final byte[] results = store.decode(HistoryResetType.historyReset);
        // Any parse failure counts as no timestamp and is not treated as an error.
        try {timestamp = Publisher.decodeDateAndTime(results);}
		catch (Exception e) {timestamp = null;}
		notifyModelChangeListeners();
	}

	public final boolean accepts(ZonedDate testDate)
	{
		// With no usable timestamp every date is rejected.
		if (!hasValidTimestamp()) return false;
        Date date = testDate.getDate();
        // Dates equal to the timestamp are accepted.
        return date.compareTo(timestamp.getDate()) <= 0;
	}

    public final boolean hasValidTimestamp()
    {
        // Invalid while the store reports a failure, even if a timestamp was parsed.
        return timestamp != null && !store.reportFailure();
    }

    /** Stores the current time as the timestamp, as saveState. */
    public final void apply()
    {
        saveState();
    }

    /** Whether the store holds data, as hasStoredData. */
    public final boolean isStored()
    {
        return hasStoredData();
    }

    /** Whether a usable timestamp is stored, as hasValidTimestamp. */
    public final boolean isValid()
    {
        return hasValidTimestamp();
    }
}
