package unnamed;

import javax.swing.JComponent;

/**
 * One row of a port list: the header component that stands for the slot's port, and the detail
 * component shown beneath it.
 */
public final class DetailRow {

	private final SlotEntry entry;
	private final JComponent header;
	private final JComponent detail;

	public DetailRow(SlotEntry entry, JComponent header, JComponent detail) {
		this.entry = entry;
		this.header = header;
		this.detail = detail;
	}

	public final JComponent getHeader() {
		return header;
	}
}
