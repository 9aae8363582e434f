package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * Label texts made of a live name and a fixed suffix, such as a component's name followed by
 * " Status:". The text follows the name; while the name is not known it is the suffix alone.
 */
public final class LabelText implements Evaluator2 {

	private final ValueSource2 name;
	private final String suffix;

	private LabelText(final ValueSource2 name, final String suffix) {
		this.name = name;
		this.suffix = suffix;
	}

	/** The name followed by the suffix. */
	public static ValueSource2 join(final ValueSource2 name, final String suffix) {
		return new FunctionPublisher(new LabelText(name, suffix), name);
	}

	/** Same as join. */
	public static ValueSource2 combine(final ValueSource2 name, final String suffix) {
		return join(name, suffix);
	}

	public final Object evaluate(final ValueSource2[] sources) {
		final Object value = name.getValue();
		return value == null ? suffix : value + suffix;
	}
}
