/*
 * Looks up localized messages from one resource bundle, loaded once for the default locale in the
 * static initializer. Lookup returns the key itself when no bundle loaded, and a "Missing
 * message:" text with the key when the key is absent.
 */
package unnamed;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class MessageBundle
{
    private static ResourceBundle bundle;
    
    static {
        MessageBundle.bundle = null;
        try {
            MessageBundle.bundle = loadBundle(Locale.getDefault(), "net.sourceforge.retroweaver.harmony.runtime.internal.nls.messages");
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    public static String getMessage(final String s) {
        if (MessageBundle.bundle == null) {
            return s;
        }
        try {
            return MessageBundle.bundle.getString(s);
        }
        catch (MissingResourceException ex) {
            return new StringBuffer().append("Missing message: ").append(s).toString();
        }
    }
    
    private static ResourceBundle loadBundle(final Locale locale, final String s) {
        try {
            return ResourceBundle.getBundle(s, locale);
        }
        catch (MissingResourceException ex) {
            // A missing bundle yields null, which getMessage turns into returning the key.
            return null;
        }
    }
}
