package unnamed;

import javax.swing.JComboBox;

/**
 * The name combo of an item picker dialog: choosing a saved name loads the selection stored
 * under it, "<<none>>" standing for the unnamed one. Typed names that are not saved load nothing.
 */
final class ItemComboBox extends JComboBox {

	private final ItemPickerDialog owner;

	ItemComboBox(final ItemPickerDialog owner) {
		this.owner = owner;
	}

	public final void setSelectedItem(final Object item) {
		super.setSelectedItem(item);
		// The store exists once the dialog is built; the names it lists are the combo's entries.
		if (owner.lookup != null && item instanceof String && owner.comboModel.getIndexOf(item) != -1)
			owner.loadSelection("<<none>>".equals(item) ? "" : (String) item);
	}
}
