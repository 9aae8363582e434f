package wmt.radiodist.app;

import unnamed.MainFrame;

/**
 * Creates the main frame if needed and shows the startup dialog
 */
final class Initializer implements Runnable
{
    private RadioWmtBuilderInternal owner;
    /**
     * @param owner The parent class
     */
    Initializer(RadioWmtBuilderInternal owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        // Keeps the existing frame when this runs again, so the frame is created only once.
        if (owner.frame == null)
        {
            // Needs configuration, which the owner's constructor creates beforehand.
            owner.frame = MainFrame.create(owner.configuration);
        }
        owner.showMainWindow();
    }
}
