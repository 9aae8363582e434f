package unnamed;

/**
 * Startup gate whose availability comes from `RingPathPanel.checkRefreshed` applied to its panel.
 */
final class IdRefreshedCondition implements StartupGate {

	private RingPathPanel owner;

	IdRefreshedCondition(final RingPathPanel ringPanel) {
		super();
		owner = ringPanel;
	}

	public final boolean isAvailable() {
		return RingPathPanel.checkRefreshed(owner);
	}
}
