/*
 * Action event that carries the screen to show, with the fixed command string "ShowScreen". When
 * assertions are enabled, the screen must not be null.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class ShowScreenEvent3 extends ActionEvent
{
    private final ScreenIdentifier screen;

    public ShowScreenEvent3(final Object source,
                                    final int id,
                                    final ScreenIdentifier screen)
    {
        super(source,
              id,
              "ShowScreen");
        if (!ShowScreenEvent3.assertionsDisabled && screen == null)
        {
            throw new AssertionError();
        }

        this.screen = screen;
    }

    public final ScreenIdentifier getScreen()
    {
        return this.screen;
    }

    public final String toString()
    {
        // Builds a debug string from the screen, a localized source label and the event source.
        return new StringBuffer().append("ShowScreenEvent:")
                        .append(this.screen)
                        .append(Messages.eventSourceLabel.format())
                        .append(" ")
                        .append(this.getSource())
                        .toString();
    }

    private static boolean assertionsDisabled;

    static
    {
        // Captured once when the class loads, so the null check above follows the assertion status
        // of this class.
        ShowScreenEvent3.assertionsDisabled = !ShowScreenEvent3.class.desiredAssertionStatus();
    }
}
