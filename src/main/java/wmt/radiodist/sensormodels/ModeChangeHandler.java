package wmt.radiodist.sensormodels;

/**
 * Poll callback that refreshes its ModeOwner.
 */
final class ModeChangeHandler implements unnamed.Refreshable3 {
    private ModeOwner owner;

    ModeChangeHandler(ModeOwner modeOwner) {
        this.owner = modeOwner;
    }

    public final void getSources() {
        ModeOwner.refresh(this.owner);
    }
}
