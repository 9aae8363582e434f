/*
 * Holds a shared gray line style, labelled with the localized previous-settings text and built
 * when the class loads.
 */
package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

public final class ColorStyles {
    public static LineStyle grayStyle = new LineStyle(LocalizedText.previousSettings.format(new String[0]), new Color(13158600));

    static {
        new LineStyle(Messages.blackLineLabel.format(new String[0]),Color.BLACK);
        new LineStyle(Messages.blueLineLabel.format(new String[0]),new Color(5741567));
    }
}
