package wmt.common.framework;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.Factories;
import unnamed.Scope;
import unnamed.StatusLevel;

/**
 * Returns StatusLevel.STARTED if the scope's context is not a slot;
 * otherwise the status supplied for that context.
 */
final class ScopeValueSupplier implements Evaluator2 {
	private Scope scope;
	private Factories locator;

	ScopeValueSupplier(final Scope scope, final Factories locator) {
		this.scope = scope;
		this.locator = locator;
	}

	public Object evaluate(final ValueSource2[] params) {
		// Only slot contexts ask the locator for a status; every other context reports STARTED.
		if (scope.getFramework().isSlot()) {
			return locator.forContext(scope.getFramework()).getStatus();
		} else {
			return StatusLevel.STARTED;
		}
	}
}
