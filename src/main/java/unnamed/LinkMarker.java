package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.components.ChartRenderer;
import wmt.common.components.ScrollablePanel;
import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.ChartTooltip;

/**
 * The link row of a traffic chart: a thin strip under the chart's sections, green while the
 * port's link is up, red while it is down and empty while its state is not known. The strip is
 * painted again whenever the link state changes while the chart is showing.
 */
public final class LinkMarker implements ChartRenderer {

    private static final Color LINK_UP = new Color(0, 153, 0);

    private static final Color LINK_DOWN = new Color(204, 0, 0);

    /** The strip's share of the chart height, beside the 0.65 of a utilization row. */
    private static final double BASE_SIZE = 0.03D;

    private static final int HEIGHT = 6;

    private final ValueSource2 linkUp;

    private double minValue;

    private double maxValue;

    public LinkMarker(LinkPublisherBuilder link) {
        this.linkUp = link.getResultSource();
    }

    /** The chart row that holds the strip. */
    public final ScaledLayout createItem() {
        ScaledLayout layout = new ScaledLayout(BASE_SIZE);
        layout.addComponent(this);
        new ShowingBinder().bind(linkUp, layout.getPanel(), new Repaint(layout.getPanel()));
        return layout;
    }

    public final void paintBackground(Graphics2D graphics, Dimension size) {
        if (!linkUp.hasValue() || !(linkUp.getValue() instanceof Boolean))
            return;
        graphics.setColor(((Boolean) linkUp.getValue()).booleanValue() ? LINK_UP : LINK_DOWN);
        graphics.fillRect(0, 0, size.width, size.height);
    }

    public final void paintForeground(Graphics2D graphics, Dimension size) {
    }

    public final void paintOverlay(Graphics2D graphics, Dimension size) {
    }

    public final void setScale(ZoomModel scale) {
    }

    public final void setTheme(ItemSource theme) {
    }

    public final void setMinValue(double min) {
        minValue = min;
    }

    public final void setMaxValue(double max) {
        maxValue = max;
    }

    public final double getMinValue() {
        return minValue;
    }

    public final double getMaxValue() {
        return maxValue;
    }

    public final void setSpacing(int spacing) {
    }

    /** The strip has no tooltip. */
    public final ChartTooltip createLayout(Dimension size) {
        return null;
    }

    public final Dimension getPreferredSize() {
        return new Dimension(0, HEIGHT);
    }

    public final Dimension getMinimumSize() {
        return new Dimension(0, HEIGHT);
    }

    /** Paints the strip again after a change of the link state. */
    private static final class Repaint implements Refreshable3 {
        private final ScrollablePanel panel;

        Repaint(ScrollablePanel panel) {
            this.panel = panel;
        }

        public final void getSources() {
            panel.repaint();
        }
    }
}
