package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * The enabled flag of a setting that only holds while the terminal is in one state: the setting's
 * value while the terminal's state is the required one, FALSE in any other state. Editing it
 * writes the setting, and only in the required state.
 */
final class EnableStatePublisher implements Operation {

	private final String label;
	private final ValueSource2 value;
	private final ValueSource2 state;
	private final ResourceStatus required;

	private EnableStatePublisher(String label, ValueSource2 value, ValueSource2 state, ResourceStatus required) {
		this.label = label;
		this.value = value;
		this.state = state;
		this.required = required;
	}

	/** The flag of the setting named by the label, given the terminal's state and the state it needs. */
	static ValueSource2 create(Scope scope, Messages label, ValueSource2 value, ValueSource2 state, ResourceStatus required) {
		return new OperationScalar(new EnableStatePublisher(label.join(new String[0]), value, state, required));
	}

	/** Publishes the state the scope's terminal reports. */
	static ValueSource2 currentState(Scope scope) {
		final ObjectBinding binding = new ObjectBinding(scope);
		return new FunctionPublisher(new StatusOf(binding), binding);
	}

	private boolean inRequiredState() {
		return state.isEditable() && required.equals(state.getValue());
	}

	public final Object operate() {
		if (inRequiredState() && value.isEditable())
			return value.getValue();
		return Boolean.FALSE;
	}

	public final PublishedValue2[] getOperands() {
		return new PublishedValue2[] { value, state };
	}

	public final void inverse(Object edited) {
		if (inRequiredState())
			value.matches(edited);
	}

	public final String toString() {
		return label;
	}

	/**
	 * Reads the status of the binding's resource.
	 */
	private static final class StatusOf implements Evaluator2 {
		private final ObjectBinding binding;

		StatusOf(ObjectBinding binding) {
			this.binding = binding;
		}

		public final Object evaluate(ValueSource2[] sources) {
			return binding.getResource().getStatus();
		}
	}
}
