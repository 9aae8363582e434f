/*
 * Forwards each model change, with its TcModeKind, to the PolicerAction given at construction.
 */
package wmt.common.framework;

final class ModelChangeRelay implements ModelChangeListener
{
    private PolicerAction target;

    ModelChangeRelay(PolicerAction policeraction) {
        target = policeraction;
    }

    public final void modelChanged(ModelEvent tcmodekind) {
        target.onMonitoredModelChange(tcmodekind);
    }
}
