/*
 * Runnable that copies the circuit table's currently selected row into the owner's selectedModule,
 * listing the given value and selectedModule as its sources.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;

final class SelectRowAction
implements PublisherRunnable {

	private ValueSource2 value;
	private CircuitTableView owner;

	SelectRowAction( CircuitTableView owner, ValueSource2 value ) {
		this.owner = owner;
		this.value = value;
	}

	public final void run() {
		owner.selectedModule.setIndex( owner.circuitTable.getTable().getSelectedRow() );
	}

	public final PublishedValue2[] getSources() {
		return new PublishedValue2[] { value, owner.selectedModule };
	}

}
