/*
 * Factory that renders each series binding as a new SeriesChart component.
 */
package unnamed;

import wmt.common.components.ChartRenderer;

final class ComponentFactory2
	implements ComponentFactory10
{
	ComponentFactory2()
	{
	}

	public final ChartRenderer createComponent(SeriesBindings binding)
	{
		return new SeriesChart(binding);
	}
}
