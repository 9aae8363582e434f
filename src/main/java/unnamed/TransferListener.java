package unnamed;

import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;

/**
 * Listens to the transfer control of a download service and hands each change to the service.
 */
final class TransferListener implements ModelChangeListener {
	private final FtpDownloadService owner;

	TransferListener(FtpDownloadService owner) {
		this.owner = owner;
	}

	public final void modelChanged(ModelEvent event) {
		owner.handleModelChange((ModelChangeEvent) event);
	}
}
