/*
 * Drawing settings for a marker that change by copying: each with method copies the current style
 * through the copy constructor, changes one or a few fields, and leaves the receiver untouched.
 * Derived values such as halfWidth, halfSize, gap, offset and spacing are package-visible fields.
 * The remaining settings are private and exposed through getters.
 */
package unnamed;

import java.awt.Color;

public final class MarkerStyle {
    private boolean frozen;
    private boolean filled;
    private boolean outlined;
    private Color color;
    private int mode;
    private Alignment alignment;
    private float width;
    /**
     * Kept equal to width / 2. The copy constructor and withWidth recompute it instead of copying
     * it, so it follows width.
     */
    float halfWidth;
    float shadowWidth;
    private float size;
    /**
     * Cached half of size, set alongside size in the constructors.
     */
    float halfSize;
    float gap;
    float offset;
    float spacing;
    boolean visible;
    /**
     * Defaults to 0 in the no-argument constructor; withHalfOpacity sets it to 50.
     */
    int opacity;
    private Color background;
    private boolean animated;
    private boolean highlighted;
    private Size level;

    public MarkerStyle() {
        alignment = Alignment.AUTO;
        color = Color.BLACK;
        width = 3.0F;
        // Example: the default width of 3.0 gives a halfWidth of 1.5, and the size of 9.0 gives a
        // halfSize of 4.5.
        halfWidth = width / 2.0F;
        shadowWidth = 9.0F;
        size = 9.0F;
        halfSize = size / 2.0F;
        gap = 1.0F;
        offset = 2.0F;
        spacing = 0.0F;
        visible = true;
        // Black at alpha 128, roughly half transparent.
        background = new Color(0, 0, 0, 128);
        animated = true;
        highlighted = false;
        level = Size.MEDIUM;
    }

    public MarkerStyle(MarkerStyle markerStyle) {
        frozen = markerStyle.frozen;
        filled = markerStyle.filled;
        outlined = markerStyle.outlined;
        color = markerStyle.color;
        mode = markerStyle.mode;
        alignment = markerStyle.alignment;
        width = markerStyle.width;
        // Derived from the source's width instead of copied, so every copy has halfWidth equal to
        // width / 2.
        halfWidth = markerStyle.width / 2.0F;
        shadowWidth = markerStyle.shadowWidth;
        size = markerStyle.size;
        halfSize = markerStyle.size / 2.0F;
        gap = markerStyle.gap;
        offset = markerStyle.offset;
        spacing = markerStyle.spacing;
        visible = markerStyle.visible;
        opacity = markerStyle.opacity;
        background = markerStyle.background;
        animated = markerStyle.animated;
        highlighted = markerStyle.highlighted;
        level = markerStyle.level;
    }

    /**
     * Example: withWidth(4.0F) on a default style returns a copy with width 4.0 and halfWidth 2.0,
     * while the receiver keeps 3.0 and 1.5.
     */
    public final MarkerStyle withWidth(float newWidth) {
        MarkerStyle copy;
        (copy = new MarkerStyle(this)).width = newWidth;
        copy.halfWidth = newWidth / 2.0F;
        return copy;
    }

    public final MarkerStyle withLevel(Size newSize) {
        MarkerStyle copy;
        (copy = new MarkerStyle(this)).level = newSize;
        return copy;
    }

    public final MarkerStyle withHighlight(boolean highlight) {
        MarkerStyle copy;
        (copy = new MarkerStyle(this)).highlighted = highlight;
        return copy;
    }

    // Derives the shadow variant from this style's gap and half width.
    public final MarkerStyle withShadow() {
        MarkerStyle copy;
        (copy = new MarkerStyle(this)).shadowWidth = gap;
        copy.size = halfWidth;
        copy.halfSize = copy.size / 2.0F;
        copy.spacing = 3.0F;
        copy.visible = false;
        return copy;
    }

    public final MarkerStyle withoutAnimation(boolean ignoredFlag) {
        MarkerStyle copy;
        (copy = new MarkerStyle(this)).animated = false;
        return copy;
    }

    public final MarkerStyle withColor(Color newColor) {
        // When frozen, the colour request is ignored and this same instance is returned instead of
        // a copy.
        if (frozen) {
            return this;
        } else {
            MarkerStyle copy;
            (copy = new MarkerStyle(this)).color = newColor;
            return copy;
        }
    }

    public final MarkerStyle withFaintColor(int unused) {
        MarkerStyle copy;
        (copy = new MarkerStyle(this)).color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 32);
        return copy;
    }

    public final MarkerStyle withHalfOpacity(int ignoredMode) {
        MarkerStyle copy;
        (copy = new MarkerStyle(this)).opacity = 50;
        return copy;
    }

    public final boolean isFilled() {
        return filled;
    }

    public final boolean isOutlined() {
        return outlined;
    }

    public final Size getLevel() {
        return level;
    }

    public final int getMode() {
        return mode;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    public final Color getColor() {
        return color;
    }

    public final Color getBackground() {
        return background;
    }

    public final Alignment getAlignment() {
        return alignment;
    }

    public final boolean isAnimated() {
        return animated;
    }

    public final MarkerStyle withBackground(Color color) {
        MarkerStyle copy;
        (copy = new MarkerStyle(this)).background = color;
        return copy;
    }

    public final MarkerStyle withoutOffset(int unused) {
        MarkerStyle copy;
        (copy = new MarkerStyle(this)).offset = 0.0F;
        return copy;
    }

    public final MarkerStyle withoutGap(int unused) {
        MarkerStyle copy;
        (copy = new MarkerStyle(this)).gap = 0.0F;
        return copy;
    }
}
