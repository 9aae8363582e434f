/*
 * One-shot task tied to the controller owner's target. It becomes ready once that target's LED
 * status is alarming and not COOL_BLUE, then calls SessionController.finishActivation on the
 * controller.
 */
package unnamed;

import wmt.common.framework.LedPanelStatus;

final class DeferredTask2 extends ModelChangeOneShot
{
    private SessionController owner;

    public DeferredTask2(SessionController controller)
    {
        super(controller.owner.target);
        this.owner = controller;
    }

    protected final boolean isReady()
    {
        LedPanelStatus status;
        // A COOL_BLUE status is never ready even if it reports alarming; every other status counts
        // only when isAlarming is true.
        if((status = this.owner.owner.target.mapChannel(this.owner.target)) != LedPanelStatus.COOL_BLUE && status.isAlarming())
        {
            return true;
        }

        return false;
    }

    protected final void onReady()
    {
        SessionController.finishActivation(this.owner);
    }
}
