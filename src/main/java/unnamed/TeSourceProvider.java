package unnamed;

import portal.publishers.ValueSource2;

final class TeSourceProvider implements ModelProvider {

	public final ValueSource2 provideModel(final Scope uc) {
		// Each call builds a new model for the given scope.
		return TeSource.createModel(uc);
	}
}
