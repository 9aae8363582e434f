/*
 * Style that always gives a white colour and no line style label.
 */
package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

public final class DefaultStyle implements ColoredLabelSource {

	public final Color getColor() {

		return Color.white;

	}

	public final LineStyle getLabel() {

		return null;

	}

}
