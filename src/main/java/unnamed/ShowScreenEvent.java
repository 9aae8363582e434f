package unnamed;

import java.awt.event.ActionEvent;

/**
 * Tells the listeners that a screen has been brought up by the view that shows it, such as a
 * picked tab or a changed context, so that they can record the visit. The screen must not be
 * null.
 */
public final class ShowScreenEvent extends ActionEvent
{
    private final ScreenIdentifier screen;

    public ShowScreenEvent(final Object source, final int id, final ScreenIdentifier screen)
    {
        super(source, id, "ScreenShown");
        if (screen == null)
        {
            throw new NullPointerException("screen");
        }
        this.screen = screen;
    }

    public final ScreenIdentifier getScreen()
    {
        return this.screen;
    }

    public final String toString()
    {
        return new StringBuffer().append("ShowScreenEvent:").append(this.screen)
                .append(" ").append(this.getSource()).toString();
    }
}
