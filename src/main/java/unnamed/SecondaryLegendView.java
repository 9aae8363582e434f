package unnamed;

import wmt.common.components.LineStyle;

/**
 * The legend view of the secondary series of a chart, listed under the secondary label.
 */
final class SecondaryLegendView implements LegendView {

    public final LineStyle getLegendEntry() {
        return new LineStyle(Messages.secondaryTitle.join(new String[0]));
    }
}
