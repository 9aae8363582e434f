/*
 * Makes the owner's window visible and then positions it, in that order; it does nothing when the
 * window is null.
 */
package unnamed;

final class VisibleShower implements Runnable
{
    private ErrorIndicatorPanel owner;

    VisibleShower(ErrorIndicatorPanel panel)
    {
        this.owner = panel;
    }

    // Implementation of Runnable

    @Override
    public final void run()
    {
        if (this.owner.window != null) {
            this.owner.window.setVisible(true);
            ErrorIndicatorPanel.positionWindow(this.owner, this.owner.window);
        }

    }
}
