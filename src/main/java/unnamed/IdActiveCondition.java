/*
 * Startup gate whose availability comes from `RingPathPanel.checkActive` applied to its panel.
 */
package unnamed;

final class IdActiveCondition implements StartupGate {

    private RingPathPanel owner;

    IdActiveCondition(final RingPathPanel ringPanel) {
        owner = ringPanel;
    }

    public final boolean isAvailable() {
        return RingPathPanel.checkActive(owner);
    }
}
