/*
 * Action that replaces the base event with a ShowScreenEvent3 carrying the same source and id,
 * plus a fixed screen identifier.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class ShowScreenEvent2 extends BaseAction {
    private final ScreenIdentifier screen;

    public ShowScreenEvent2(ActionEventMulticaster sink, ScreenIdentifier screen, String name, String desc, String imageResource, int repeats, int i) {
        // The public repeats argument becomes the private i1. The last int i fills i2, i3 and the
        // private repeats slot.
        this(sink, screen, name, desc, imageResource, repeats, i, i, i);
    }

    private ShowScreenEvent2(ActionEventMulticaster sink, ScreenIdentifier screen, String name, String desc, String imageResource, int i1, int i2, int i3, int repeats) {
        super(sink, "ShowScreen", name, desc, imageResource, i1, i2, i3, repeats);
        assert screen != null;
        this.screen = screen;

    }

    protected final ActionEvent createEvent(ActionEvent base) {
        return new ShowScreenEvent3(base.getSource(), base.getID(), this.screen);
    }
}
