package unnamed;

import java.awt.Color;

import portal.publishers.Column;

/**
 * Lighter shades of a colour, and the row shading of a table whose rows are told apart by the
 * value of one column.
 */
public final class ColorShades {
    private final Column column;

    public ColorShades(Column column) {
        this.column = column;
    }

    /**
     * Moves each colour channel the given fraction of the way to white: 0 keeps the colour, 1
     * gives white, 0.5 lies half way.
     */
    public static Color lighten(Color color, double fraction) {
        int red = color.getRed() + (int) Math.round((255 - color.getRed()) * fraction);
        int green = color.getGreen() + (int) Math.round((255 - color.getGreen()) * fraction);
        int blue = color.getBlue() + (int) Math.round((255 - color.getBlue()) * fraction);
        return new Color(clamp(red), clamp(green), clamp(blue), color.getAlpha());
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
