package unnamed;

import wmt.common.components.ChartRenderer;

/**
 * Makes the chart renderer that shows one series binding of a channel.
 */
public interface ComponentFactory10 {
    ChartRenderer createComponent(SeriesBindings binding);
}
