/*
 * Holds the pie-chart slices whose labels go down one side of a PieChart, left or right, and draws
 * them. addLabel chooses the order, and draw stacks the labels one font ascent apart starting at
 * the chart's centre height. Each label is joined by a line to an anchor point on a ring inside
 * its slice. computeAnchor finds that point with a ten-step bisection over the slice's angle,
 * moving toward the label. clear and addLabel must be called before draw so that the list matches
 * the current slices.
 */
package unnamed;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

final class LabelColumn {
    final List labels;
    final boolean left;
    PieChart chart;
    final boolean reversed;

    public LabelColumn(PieChart chart,
                       boolean left,
                       boolean reversed) {
        this.chart = chart;
        this.labels = new ArrayList();
        this.left = left;
        this.reversed = reversed;
    }

    public final void clear() {
        labels.clear();
    }

    public final void addLabel(AngularSlice slice) {
        // Columns where left differs from reversed take new slices at the front, so their draw
        // order is the reverse of insertion order. For example, adding A then B to a left,
        // non-reversed column draws B first.
        if (left != reversed) {
            labels.add(0, slice);
        } else {
            labels.add(slice);
        }
    }

    public final int size() {
        return labels.size();
    }


    final Point2D computeAnchor(AngularSlice it,
                                Point2D labelPosition) {

        // Anchors lie on a ring just outside half the chart radius. With radius 100 the ring
        // radius is 52.
        double l = chart.radius / 2.0 + 2.0;

        // A margin of at most 5 angle units, or half the sweep for narrow slices, keeps the anchor
        // away from the slice edges. For example, start 0 and sweep 60 give s = 5 and e = 55,
        // while sweep 6 gives a margin of 3 and s = e = 3.
        double BUFFER = Math.min(it.getSweepAngle() / 2.0, 5.0);
        double s = it.getStartAngle() + BUFFER;
        double e = it.getStartAngle() + it.getSweepAngle() - BUFFER;

        // Each step keeps the half of [s, e] whose end point is nearer the label, so ten steps
        // shrink the interval to about 1/1024 of its starting width.
        for (int i = 0; i < 10; i++) {
            Point2D sP = PieChart.pointFor(chart, s, l);
            Point2D eP = PieChart.pointFor(chart, e, l);

            double sD = labelPosition.distance(sP);
            double eD = labelPosition.distance(eP);

            if (sD < eD) {
                e = (e + s) / 2;
            } else {
                s = (e + s) / 2;
            }
        }

        return PieChart.pointFor(chart, s, l);
    }

    // Lets the chart draw a column's labels.
    static void paintSlice(LabelColumn column, Graphics2D g) {
        column.draw(g);
    }

    // Draws each label beside the chart with a line to its slice.
    void draw(Graphics2D g) {
        FontMetrics metrics = g.getFontMetrics();
        int ascent = metrics.getAscent();
        int top = (int) chart.center.getY();

        for (int i = 0; i < labels.size(); i++) {
            AngularSlice slice = (AngularSlice) labels.get(i);
            String text = slice.getLabel();
            int width = metrics.stringWidth(text);

            int x = left
                    ? chart.panel.getInsets().left
                    : chart.panel.getWidth() - width - chart.panel.getInsets().left;
            // The line meets the edge of the text that faces the chart: the end of the text on the
            // left side and its start on the right.
            int lineEndX = left ? x + width : x;
            // Unreversed columns place label i below the centre line at top + ascent*(i+1).
            // Reversed columns place it at top - ascent*i. With centre y 200 and ascent 12, label
            // 0 sits at 212 or 200 and label 1 at 224 or 188.
            int y = top + ascent * (reversed ? -i : i + 1);

            // The line end is raised to about the middle of the text height, because y is the
            // baseline.
            Point2D.Double labelPoint = new Point2D.Double(lineEndX, y - ascent / 2.0 + 1.0);

            g.draw(new Line2D.Double(computeAnchor(slice, labelPoint), labelPoint));
            g.drawString(text, x, y);
        }
    }
}
