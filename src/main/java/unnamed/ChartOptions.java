package unnamed;

import wmt.common.gui.views.TimeScale;

/**
 * How a traffic chart is drawn: expanded rows, the axis display mode and the time scale of its
 * axes.
 */
public final class ChartOptions {
    private final boolean expanded;
    private final boolean displayMode;
    // Given by DualViewPanel: on for the interfaces chart, off for the congestion chart.
    private final boolean interfacesView;
    private final TimeScale timeScale;

    public ChartOptions(boolean expanded, boolean displayMode, boolean interfacesView, TimeScale timeScale) {
        this.expanded = expanded;
        this.displayMode = displayMode;
        this.interfacesView = interfacesView;
        this.timeScale = timeScale;
    }

    /**
     * Expanded charts give the discard and pause rows twice the height and their value axes get no
     * formatter.
     */
    public final boolean isExpanded() {
        return this.expanded;
    }

    public final boolean getDisplayMode() {
        return this.displayMode;
    }

    public final TimeScale getTimeScale() {
        return this.timeScale;
    }
}
