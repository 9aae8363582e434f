package unnamed;

/**
 * Told of an index, such as the mnemonic chosen for a component.
 */
public interface IndexListener {

	void onIndex(int index);
}
