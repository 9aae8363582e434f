package unnamed;

import portal.publishers.ValueSource2;

/**
 * A catalogue text bound to arguments: joined or formatted without arguments of its own, it
 * gives the text with the bound arguments in its placeholders.
 */
final class ArgumentBoundLookup implements StringComposer {
	private final StringComposer text;
	private final Object[] args;

	ArgumentBoundLookup(StringComposer text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	/**
	 * Arguments given here replace the bound ones.
	 */
	public final String join(String... more) {
		if (more.length > 0) {
			return this.text.join(more);
		}
		return this.text.format(this.args);
	}

	public final String format(Object... more) {
		return this.text.format(more.length > 0 ? more : this.args);
	}

	public final ValueSource2 combine(ValueSource2... values) {
		return this.text.combine(values);
	}

	public final StringComposer withArgs(Object... other) {
		return new ArgumentBoundLookup(this.text, other);
	}

	public final String toString() {
		return join();
	}
}
