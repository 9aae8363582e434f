package portal.ui.widgets;

/**
 * Marker for the widget defaults a model is built with; it holds no state, so creating one has
 * no effect of its own.
 */
public final class WidgetDefaults
{
	public WidgetDefaults()
	{
	}
}
