package portal.diagnostics.ethernet;

import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.SlotEntry;

/**
 * True while the current selection names the entry's slot, either as the selected slot itself or
 * as one of a selected collection; an unknown selection matches nothing.
 */
final class PortMatchFunction implements Evaluator2 {
	private final EthernetDiagnosticsView view;
	private final ValueSource2 selection;
	private final SlotEntry entry;
	
	/**
	 * Constructor.
	 * @param in1 -- the view
	 * @param in2 -- the selection source
	 * @param in3 -- the slot entry of the row
	 */
	PortMatchFunction(EthernetDiagnosticsView in1, ValueSource2 in2, SlotEntry in3) {
		this.view = in1;
		this.selection = in2;
		this.entry = in3;
	}
	
	public final Object evaluate(ValueSource2[] sources) {
		if(!selection.isEditable()) {
			return Boolean.FALSE;
		}
		final Object selected = selection.getValue();
		if(selected instanceof Collection) {
			return CalendarFormatter.toBoolean(((Collection)selected).contains(entry.getSlot()));
		}
		return CalendarFormatter.toBoolean(entry.getSlot().equals(selected) || entry.equals(selected));
	}
}
