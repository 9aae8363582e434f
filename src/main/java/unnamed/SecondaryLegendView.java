package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

/**
 * The legend view of the secondary series of a chart, listed under the secondary label and drawn
 * in that entry's colour.
 */
final class SecondaryLegendView implements ColoredLabelSource {

    private final LineStyle entry = new LineStyle(Messages.secondaryTitle.join(new String[0]));

    public final Color getColor() {
        return entry.getColor();
    }

    public final LineStyle getLabel() {
        return entry;
    }
}
