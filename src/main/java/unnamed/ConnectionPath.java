package unnamed;

import java.awt.Color;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConvertedValue;
import portal.ui.widgets.ShowingBinder;

/**
 * A connection line drawn with two components: a horizontal segment from the start point to the
 * corner and a vertical one from the corner to the end point. Both show the label as their
 * tooltip and take their colour from the colour source while they are showing.
 */
final class ConnectionPath {
    private final JPanel horizontal = new JPanel(null);
    private final JPanel vertical = new JPanel(null);
    private final ConvertedValue colorSource;
    private int thickness = 1;
    private Point start = new Point();
    private Point corner = new Point();
    private Point end = new Point();

    ConnectionPath(ConvertedValue colorSource, String label) {
        this.colorSource = colorSource;
        JComponent[] segments = getComponents();
        for (int i = 0; i < segments.length; i++) {
            segments[i].setOpaque(true);
            segments[i].setBackground(Color.GRAY);
            segments[i].setToolTipText(label);
        }
        new ShowingBinder().bind(colorSource, horizontal, new ColorRefresher());
    }

    final JComponent[] getComponents() {
        return new JComponent[] { horizontal, vertical };
    }

    final void setThickness(int thickness) {
        this.thickness = thickness;
        layoutSegments();
    }

    /**
     * The horizontal segment runs from start to the corner, at the start's height; the vertical
     * one from the corner to end.
     */
    final void setPoints(Point start, Point corner, Point end) {
        this.start = start;
        this.corner = corner;
        this.end = end;
        layoutSegments();
    }

    private void layoutSegments() {
        int left = Math.min(start.x, corner.x);
        horizontal.setBounds(left, start.y, Math.abs(corner.x - start.x) + thickness, thickness);
        int top = Math.min(corner.y, end.y);
        vertical.setBounds(corner.x, top, thickness, Math.abs(end.y - corner.y) + thickness);
    }

    /**
     * Paints both segments in the colour the source holds; without a colour they stay as they are.
     */
    private final class ColorRefresher implements Refreshable3 {
        public final void getSources() {
            if (colorSource.hasValue()) {
                Color color = (Color) colorSource.getValue();
                horizontal.setBackground(color);
                vertical.setBackground(color);
            }
        }
    }
}
