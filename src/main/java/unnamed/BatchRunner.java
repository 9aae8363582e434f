/*
 * For one context, reads the protection info from the manager. While protection is enabled, it
 * passes the info's second and third keys to every listener, then removes that context's pairing
 * from the manager. Sources are the manager followed by the listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class BatchRunner implements portal.publishers.PublisherRunnable
{
	public BatchRunner(final wmt.common.framework.ContextId context, final SlotProtectionManager owner, final BusinessEventListener[] array) {
		super();
		this.context = context;
		this.owner = owner;
		this.tasks = array;
	}
	
	public final void run() {
		final ProtectionInfo protectionInfo = this.owner.getProtectionInfo2(this.context);
		if (protectionInfo.isEnabled()) {
			for (final BusinessEventListener businessEventListener : this.tasks) {
				businessEventListener.notifyUpdate(this.context, protectionInfo.getSecondKey(), protectionInfo.getThirdKey(), null);
			}
		}
		// Runs after the notifications, and also when protection is disabled.
		this.owner.removePairing(this.context);
	}
	
	public final portal.publishers.PublishedValue2[] getSources() {
		final ArrayList<Object> list = new ArrayList<Object>();
		list.add(this.owner);
		list.addAll(Arrays.asList(this.tasks));
		return list.toArray(new portal.publishers.PublishedValue2[0]);
	}
	
	private final wmt.common.framework.ContextId context;
	private final SlotProtectionManager owner;
	private final BusinessEventListener[] tasks;
}
