package portal.publishers;

/**
 * This class overrides columns of a table view as OverrideTable does, and forwards the text
 * set on it (messages about its cells) to the given table view.
 */
public final class ForwardingSink extends OverrideTable implements
		TableView {
	private final TableView target;

	public ForwardingSink(TableView table) {
		super(table);
		target = table;
	}

	/** Pass the text to the delegate table view. */
	public final void set(String s) {
		target.set(s);
	}
}
