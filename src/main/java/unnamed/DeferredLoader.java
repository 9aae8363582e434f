/*
 * Runnable that, when run, asks the HelpProvider to show the given screen identifier over the
 * GuiManager's frame; the frame is read at run time.
 */
package unnamed;

final class DeferredLoader implements Runnable {
    private HelpProvider loader;
    private ScreenIdentifier request;
    private GuiManager context;

    DeferredLoader(GuiManager guiManager, HelpProvider helpProvider, ScreenIdentifier screenIdentifier) {
        this.context = guiManager;
        this.loader = helpProvider;
        this.request = screenIdentifier;
    }

    public final void run() {
        this.loader.show(this.context.frame, this.request);
    }
}
