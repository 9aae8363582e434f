package unnamed;

import portal.publishers.ValueSource2;

final class TeSourceProvider implements ModelProvider {

	public final ValueSource2 provideModel(final Scope uc) {
		// Each call builds a new model for the given scope.
		return TeSource.createModel(uc);
	}

	/**
	 * Builds the model of a scope: a value source that publishes the scope itself, new on each call.
	 */
	static final class TeSource {

		static ValueSource2 createModel(final Scope scope) {
			return new portal.publishers.ConstantValue(scope);
		}
	}
}
