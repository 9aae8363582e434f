package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

/**
 * The colours and legend entry used where an entry gives none of its own: listed under the
 * default entry, with no colour of its own, so cells keep the plain table colours.
 */
final class DefaultColorSource implements ColoredLabelSource {

    private final LineStyle entry = new LineStyle(Messages.DEFAULT_ENTRY.join(new String[0]));

    public final Color getColor() {
        return entry.getColor();
    }

    public final LineStyle getLabel() {
        return entry;
    }
}
