package unnamed;

/**
 * Listener that updates a combo box when data arrives.
 */
final class ListenerAdapter implements DataListener {
	private SearchableComboBox comboBox;

	/**
	 * Construct a listener that updates the given combo box.
	 */
	ListenerAdapter( final SearchableComboBox comboBox ) {
		this.comboBox = comboBox;
	}

	/**
	 * Notify the combo box that data has been received.
	 * 
	 * @param event the event
	 */
	public final void onDataChanged( final SourceEvent event ) {
		// Every data change triggers a refresh of the combo box, whatever the event holds.
		this.comboBox.fireListenerUpdates();
	}
}
