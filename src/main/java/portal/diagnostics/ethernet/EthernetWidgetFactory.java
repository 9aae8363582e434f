package portal.diagnostics.ethernet;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;

import unnamed.DetailRow;
import unnamed.SlotEntry;

/**
 * Builds the widgets that the port filter of the Ethernet page shows for each slot: the details
 * panel of a slot and the port pair row of a slot, both bound to the view's sources.
 */
public final class EthernetWidgetFactory {
	private final EthernetDiagnosticsView view;
	
	/**
	 * Constructor.
	 * @param view -- the view
	 */
	public EthernetWidgetFactory(EthernetDiagnosticsView view) {
		this.view = view;
	}
	
	/**
	 * Create the details panel for a slot.
	 * @param entry -- the slot entry
	 * @return the panel
	 */
	public final JComponent createSlotPanel(SlotEntry entry) {
		return EthernetDiagnosticsView.createSlotPanel(this.view, entry);
	}
	
	/**
	 * Create the port pair row for a slot.
	 * @param entry -- the slot entry
	 * @param selection -- the selection source
	 * @return the row
	 */
	public final DetailRow createPortRow(SlotEntry entry, ValueSource2 selection) {
		return EthernetDiagnosticsView.createPortRow(this.view, entry, selection);
	}
}
