package wmt.common.components;

/**
 * When run, hands the byte array given at construction to the fetcher's listener through onBytes.
 */
final class ReportDeliveryTask implements Runnable {
	private byte[] data;
	private PasswordFetcher fetcher;

	ReportDeliveryTask(PasswordFetcher paramPasswordFetcher, byte[] paramArrayOfByte) {
		fetcher = paramPasswordFetcher;
		data = paramArrayOfByte;
	}

	public final void run() {
		fetcher.listener.onBytes(data);
	}
}
