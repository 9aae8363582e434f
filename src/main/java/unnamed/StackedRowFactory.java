package unnamed;

import wmt.common.components.ChartRenderer;

/**
 * Makes the chart of a stacked row, such as discards or pause frames: each series is drawn as a
 * line of its own over a band of no height, the same series giving the band's two edges.
 */
final class StackedRowFactory implements ComponentFactory10
{
	public final ChartRenderer createComponent(SeriesBindings binding)
	{
		return new LineChartRenderer(binding, binding, binding);
	}
}
