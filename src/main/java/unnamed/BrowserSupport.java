package unnamed;

import java.awt.Desktop;

/**
 * Tells whether this platform can start a web browser.
 */
public final class BrowserSupport {
    private BrowserSupport() {
    }

    public static boolean isAvailable() {
        return Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE);
    }
}
