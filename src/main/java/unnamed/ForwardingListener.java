/*
 * Passes every data change on to its ManagedObjectBinding by calling
 * ManagedObjectBinding.applyValue. The event's contents are not read.
 */
package unnamed;

final class ForwardingListener implements DataListener {
	
	private ManagedObjectBinding target;
	
	ForwardingListener(final ManagedObjectBinding target) {
		super();
		this.target = target;
	}

	public final void onDataChanged(final SourceEvent e) {
		ManagedObjectBinding.applyValue(this.target);
	}
	
}
