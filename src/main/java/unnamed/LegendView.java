package unnamed;

import wmt.common.components.LineStyle;

/**
 * A view that shows up in a chart legend through the line style of its entry. Views without an
 * entry of their own are listed under a plain default style.
 */
public interface LegendView {

	/** The entry of this view in the legend. */
	default LineStyle getLegendEntry() {
		return new LineStyle(Messages.DEFAULT_ENTRY.join(new String[0]));
	}
}
