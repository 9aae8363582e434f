/*
 * Forwards each getSources notification to the owning host's cancel method.
 */
package unnamed;

final class CancelListener implements Refreshable3
{
	private Host owner;

	CancelListener(Host owner) {
		this.owner = owner;
	}

	public final void getSources() {
		owner.cancel();
	}
}
