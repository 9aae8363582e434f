package wmt.common.framework;

/**
 * Owns Phases and hears what becomes of each: complete, invalid, a snapshot taken or progress.
 */
interface PhaseOwner
{
    void onOwnedPhaseComplete(Phase phase);

    void onOwnedPhaseInvalid();

    void onOwnedPhaseProgress();

    void onOwnedPhaseSnaphot();
}
