package unnamed;

import java.awt.event.ActionEvent;

/**
 * Tells the screen listeners that the user selected another context; carries the event id and the
 * screen (plug-in name and context) that is now shown.
 */
public final class ContextSelectedEvent extends ActionEvent {

    private final int id;

    private final ScreenIdentifier screen;

    public ContextSelectedEvent(Object source, int id, ScreenIdentifier screen) {
        super(source, id, "ContextSelected");
        this.id = id;
        this.screen = screen;
    }

    public final int getId() {
        return id;
    }

    public final ScreenIdentifier getScreen() {
        return screen;
    }
}
