/*
 * Stores a window's bounds and a screen index in an application preference. A fixed offset is
 * added to the position on read and removed on write. getValue parses the stored string and falls
 * back to a centered default when the string is malformed or would put the window off screen.
 * setValue writes the bounds back in the same format.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.StringTokenizer;

import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;

public final class WindowBoundsStore implements Holder {
    private final PreferenceKey prefs;
    private int offset;
    /**
     * Set once in the static block from whether assertions are enabled for this class; when they
     * are enabled, a null preference key or a null value raises AssertionError.
     */
    private static boolean assertionsDisabled;
    private static Class assertionClass;

    public WindowBoundsStore(PreferenceKey prefs, int offset) {
        this.offset = offset;
        // With assertions disabled, a null key is accepted here and stored as is.
        if (!assertionsDisabled) {
            if (prefs == null) {
                throw new AssertionError();
            }
        }
        this.prefs = prefs;
    }

    static {
        Class clazz = assertionClass;
        if (clazz == null) {
            clazz = new WindowBoundsStore[0].getClass().getComponentType();
            assertionClass = clazz;
        }
        assertionsDisabled = !clazz.desiredAssertionStatus();
    }

    public final RectIndexKey getValue() {
        String value = AppPreferences.getSettingOrDefault(this.prefs, "");
        StringTokenizer tokenizer = new StringTokenizer(value, ",");
        // Four tokens are x, y, w and h with an index of 0, and five tokens put the screen index
        // first; any other count gives the default.
        if (tokenizer.countTokens() >= 4) {
            if (tokenizer.countTokens() <= 5) {
                try {
                    int index = 0;
                    if (tokenizer.countTokens() == 5) {
                        index = parseCoordinate(tokenizer.nextToken());
                    }
                    // For example, s1,x100,y50,w800,h600 with an offset of 20 gives index 1 and an
                    // 800 by 600 rectangle at 120, 70.
                    int x = parseCoordinate(tokenizer.nextToken()) + this.offset;
                    int y = parseCoordinate(tokenizer.nextToken()) + this.offset;
                    int w = parseCoordinate(tokenizer.nextToken());
                    int h = parseCoordinate(tokenizer.nextToken());
                    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
                    // The stored bounds are rejected if the window's right or bottom edge falls
                    // short of 10 pixels, or if its top-left corner lies more than 10 pixels short
                    // of the screen's right or bottom edge.
                    if (x + w < 10 || y + h < 10 || x > screen.width - 10 || y > screen.height - 10) {
                        return defaultBounds();
                    }
                    return new RectIndexKey(index, new Rectangle(x, y, w, h));
                } catch (Exception e) {
                    return defaultBounds();
                }
            }
        }
        return defaultBounds();
    }

    /**
     * Centers a window of at most 880 by 660; on a 1920 by 1080 screen it lands at x 520, y 210.
     */
    private static RectIndexKey defaultBounds() {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        int screenWidth = toolkit.getScreenSize().width;
        int screenHeight = toolkit.getScreenSize().height;
        int w = Math.min(screenWidth, 880);
        int h = Math.min(screenHeight, 660);
        return new RectIndexKey(0, new Rectangle(screenWidth / 2 - w / 2, screenHeight / 2 - h / 2, w, h));
    }

    /**
     * Drops the one-letter prefix and parses the rest, so "x120" gives 120 and "w-5" gives -5.
     */
    private static int parseCoordinate(String token) {
        return Integer.parseInt(token.substring(1));
    }

    public final void setValue(RectIndexKey bounds) {
        // With assertions disabled, a null value is ignored and nothing is stored.
        if (bounds == null) {
            if (!assertionsDisabled) {
                throw new AssertionError();
            }
            return;
        }
        // stored as "s<index>,x<x>,y<y>,w<width>,h<height>", less the offset getValue adds, so that
        // the window opens again where it was left
        StringBuffer sb = new StringBuffer();
        sb.append("s").append(bounds.index);
        sb.append("," + "x" + (bounds.bounds.x - this.offset));
        sb.append("," + "y" + (bounds.bounds.y - this.offset));
        sb.append("," + "w" + bounds.bounds.width);
        sb.append("," + "h" + bounds.bounds.height);
        AppPreferences.setSetting(this.prefs, sb.toString());
    }
}
