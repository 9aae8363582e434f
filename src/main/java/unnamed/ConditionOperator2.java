/*
 * Computes a boolean condition from two operands over a Scope of the given source and node: a pin
 * built by SetupCheckPublisher and a protection-mode chooser built by VlanChooser. create wraps
 * the operation in an OperationScalar, which sees both operands through getOperands.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.OperationScalar;
import portal.publishers.Operation;
import portal.publishers.ValueSource2;

/**
 * An operator-based 'Condition' implementation
 */
public final class ConditionOperator2 implements Operation
{
	private final Slot settings;

	private ValueSource2 leftOperand;
	private final ValueSource2 rightOperand;

	public static ValueSource2 create(PublisherSource publisherSource,
	                                  HierarchyNode hierarchyNode,
	                                  Slot settings)
	{
		final Scope scope = new Scope(publisherSource, hierarchyNode);

		final ValueSource2 leftOperand = SetupCheckPublisher.buildGuard(scope, settings);
		final ValueSource2 rightOperand = VlanChooser.buildChooser(scope);

		final Operation condition2 = new ConditionOperator2(settings, leftOperand, rightOperand);
		return new OperationScalar(condition2);
	}

	private ConditionOperator2(Slot settings, ValueSource2 leftOperand, ValueSource2 rightOperand) {
		this.settings = settings;
		this.leftOperand = leftOperand;
		this.rightOperand = rightOperand;
	}

	public final Object operate() {
		final Pin pin = (Pin) leftOperand.getValue();

		// An unset pin makes the condition false, whatever the chooser holds.
		if(!pin.isSet()) {
			return Boolean.FALSE;
		}

		// Only a channel setting with index 1 consults the chooser, and an active protection mode
		// there makes the condition false. Every other case is true.
		if(settings.isChannel() && settings.getChannelIndex()==1) {
			final ProtectionMode chooser = (ProtectionMode) rightOperand.getValue();
			if(chooser.isActive()) {
				return Boolean.FALSE;
			}
		}
		return Boolean.TRUE;
	}

	public final void inverse(Object t) {
		// nothing to invert
	}

	public final PublishedValue2[] getOperands() {
		final ValueSource2 ops[] = new ValueSource2[] {leftOperand, rightOperand};
		return ops;
	}
}
