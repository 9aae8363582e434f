/*
 * Decides which row changes of the auxiliary diagnostics table are kept, using the panel's
 * columns; _x holds the row's ValueTable and _y the changed column.
 */
package portal.diagnostics.auxiliary;

import portal.publishers.ValueTable;

import unnamed.IntHolder;
import unnamed.LedStatus;
import unnamed.ObjectFilter;
import unnamed.Pair;

final class AuxLoopbackFilter implements ObjectFilter {
	
	private AuxDiagnosticsPanel panel;
	
	AuxLoopbackFilter(AuxDiagnosticsPanel panel) {
		this.panel = panel;
	}

	/**
	 * Every pair that fails the test below is kept, including changes to any other column; an
	 * argument that is not a Pair makes the cast throw.
	 */
	public final boolean applies(Object arg) {
        boolean include = true;
		Pair input = (Pair)arg;
        // skip duration changes on ports without loopback and without a radio duration
        if ( panel.columns.loopbackDuration().equals(input._y) &&
             LedStatus.UNAVAILABLE.equals( ((ValueTable)input._x).getValue(panel.columns.loopBackType())) &&
             ((IntHolder)((ValueTable)input._x).getValue(panel.columns.radioLoopbackDuration())).equals(IntHolder.ZERO) ) {
           include = false;
        }
        return include;
	}

}
