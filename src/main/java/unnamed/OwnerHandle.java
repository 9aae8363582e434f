package unnamed;

/**
 * A handle through which callers can refresh the owner panel.
 */
public class OwnerHandle {
	OwnerHandle(final ModelRegistry panel) {
		this.owner = panel;
	}
	
	/** Causes the panel to refresh its model. */
	public void refresh() {
		// The refresh is passed straight to the owner panel.
		owner.refreshModel();
	}
	
	final ModelRegistry owner;
}
