package unnamed;

/**
 * Loads the content of a lazy screen for the window manager that first showed it.
 */
public final class ScreenLoadHandler {
    private final GuiManager manager;

    public ScreenLoadHandler(GuiManager manager) {
        this.manager = manager;
    }

    /** The window manager that shows the screen. */
    public final GuiManager getManager() {
        return this.manager;
    }
}
