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
	 * @param view -- the view
	 * @param selection -- the selection source
	 * @param entry -- the slot entry of the row
	 */
	PortMatchFunction(EthernetDiagnosticsView view, ValueSource2 selection, SlotEntry entry) {
		this.view = view;
		this.selection = selection;
		this.entry = entry;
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
