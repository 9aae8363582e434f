package unnamed;

/**
 * What a scrollable timeline allows: zooming by dragging, scrolling, tool tips while zooming,
 * and how its grid highlights the selected range.
 */
public final class TimelineSettings implements DisplayOptions {
	private final boolean zoomable;
	private final boolean scrollable;
	private final boolean tooltipEnabled;
	private final boolean highlight;
	private final boolean split;

	public TimelineSettings(boolean zoomable, boolean scrollable, boolean tooltipEnabled, boolean highlight, boolean split) {
		this.zoomable = zoomable;
		this.scrollable = scrollable;
		this.tooltipEnabled = tooltipEnabled;
		this.highlight = highlight;
		this.split = split;
	}

	public final boolean isZoomable() {
		return zoomable;
	}

	public final boolean isScrollable() {
		return scrollable;
	}

	public final boolean isTooltipEnabled() {
		return tooltipEnabled;
	}

	public final boolean showsHighlight() {
		return highlight;
	}

	public final boolean isSplit() {
		return split;
	}
}
