package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import wmt.common.app.AppPreferences;

/**
 * Opens a URL in a web browser: the program the user set as browser override when there is one,
 * the platform's default browser otherwise. A failure is printed and otherwise ignored.
 */
public final class BrowserLauncher {
    private BrowserLauncher() {
    }

    public static void openUrl(String url) {
        try {
            if (AppPreferences.hasBrowserOverride()) {
                Runtime.getRuntime().exec(new String[] { AppPreferences.getBrowserOverride(), url });
            } else if (BrowserSupport.isAvailable()) {
                Desktop.getDesktop().browse(new URI(url));
            } else {
                System.out.println("No browser to open " + url);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
