/*
 * getSources takes no data of its own; it only hands the stored model to the static
 * AlarmViewModel.refresh.
 */
package wmt.radiodist.sensormodels;

/**
 * Poll callback that refreshes its AlarmViewModel.
 */
final class ModeChangeHandler implements unnamed.Refreshable3 {
    private AlarmViewModel owner;

    ModeChangeHandler(AlarmViewModel modeOwner) {
        this.owner = modeOwner;
    }

    public final void getSources() {
        AlarmViewModel.refresh(this.owner);
    }
}
