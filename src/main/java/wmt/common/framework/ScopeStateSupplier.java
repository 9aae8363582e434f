/*
 * Evaluator that ignores its parameters and derives a UnitType from the scope's framework context
 * each time it runs: the locator's unit type for a slot, ODU for an ODU context, and GENERIC
 * otherwise.
 */
package wmt.common.framework;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.Factories;
import unnamed.Scope;

/**
 * Returns the UnitType for the given scope.
 */
final class ScopeStateSupplier implements Evaluator2 {
	private Scope scope;
	private Factories locator;

	ScopeStateSupplier(final Scope scope, final Factories locator) {
		this.scope = scope;
		this.locator = locator;
	}

	public Object evaluate(final ValueSource2[] params) {
		final ContextId context = scope.getFramework();
		// The slot test comes first, so a context that is both slot and ODU takes the slot branch.
		if (context.isSlot()) {
			return locator.forContext(context).getUnitType();
		} else if (context.isOdu()) {
			return UnitType.ODU;
		} else {
			return UnitType.GENERIC;
		}
	}
}
