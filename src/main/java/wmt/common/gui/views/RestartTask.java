package wmt.common.gui.views;

import java.util.TimerTask;

import unnamed.GuiManager;

/**
 * Restarts the program once the delay after a restore has passed, so it reconnects to the
 * terminal with the restored configuration.
 */
final class RestartTask extends TimerTask
{
    private final DelayedAction action;

    RestartTask(DelayedAction action)
    {
        this.action = action;
    }

    public final void run()
    {
        action.owner.closeDialog();
        GuiManager.restartApp();
    }
}
