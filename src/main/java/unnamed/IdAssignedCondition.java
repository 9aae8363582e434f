package unnamed;

/**
 * Startup gate that is available once the panel's `secondaryTo` is not the `DiagnosticValue.NONE`
 * instance.
 */
final class IdAssignedCondition implements StartupGate {

	private RingPathPanel owner;

	IdAssignedCondition(final RingPathPanel ringPanel) {
		super();
		this.owner = ringPanel;
	}

	public final boolean isAvailable() {
		if (owner.secondaryTo != DiagnosticValue.NONE) {
			return true;
		}
		return false;
	}
}
