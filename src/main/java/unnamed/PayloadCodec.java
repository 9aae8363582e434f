package unnamed;

/**
 * Keeps byte payloads under an id, such as the time of the last history reset.
 */
public interface PayloadCodec extends wmt.common.framework.ManagedService
{
	/** Stores the payload under the id. */
	void encode(HistoryResetType anId, byte[] input);

	/** The payload stored under the id. */
	byte[] decode(HistoryResetType anId);

	/** Whether the store reports a failure of the kept payloads. */
	boolean reportFailure();
}
