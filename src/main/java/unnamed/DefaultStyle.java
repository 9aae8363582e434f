package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

/**
 * White background with no line style.
 */
public final class DefaultStyle implements ShapeStyle, LegendView {

	public final Color getBackground() {

		return Color.white;

	}

	public final LineStyle getLineStyle() {

		return null;

	}

}
