/*
 * Runnable that first applies the password characters to the target through
 * SnmpUserPanel.applyPassword. It then stores the same array in the owner's publisher, at the
 * callback cell's row, under SnmpUserPanel.visibleFlag. The array reference is shared, not copied.
 */
package unnamed;

final class UpdateTask implements Runnable
{
	UpdateTask(final PollingEventListener owner, final char[] chars, final DottedValue target, final TableCellRef callback) {
		super();
		this.owner = owner;
		this.chars = chars;
		this.target = target;
		this.callback = callback;
	}
	
	public final void run() {
		SnmpUserPanel.changePassword(this.owner.owner, this.chars, new UserRowKey(this.target));
		this.owner.publisher.setValue(this.callback.getRow(), SnmpUserPanel.visibleFlag, this.chars);
	}
	
	private PollingEventListener owner;
	private char[] chars;
	private DottedValue target;
	private TableCellRef callback;
}
