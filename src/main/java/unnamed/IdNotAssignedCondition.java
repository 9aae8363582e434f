package unnamed;

/**
 * Startup gate that is available once the panel's `primaryTo` is not the `DiagnosticValue.NONE`
 * instance.
 */
final class IdNotAssignedCondition implements StartupGate {

	private RingPathPanel owner;

	IdNotAssignedCondition(final RingPathPanel ringPanel) {
		super();
		owner = ringPanel;
	}

	public final boolean isAvailable() {
		if (owner.primaryTo != DiagnosticValue.NONE) {
			return true;
		}
		return false;
	}
}
