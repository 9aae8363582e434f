/*
 * Keeps three right-aligned labels tinted with one series' colours and fills them with values
 * computed over an interval. update must run before updateThird, because updateThird divides the
 * value that update stored; before any update that value is 0.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import wmt.common.gui.views.Interval;

public final class ValueLabels {
  public final static Border emptyBorder = BorderFactory.createEmptyBorder(0, 6, 0, 6);
  private final ItemSource source;
  private final SeriesBindings bindings;
  private final JLabel firstLabel;
  private final JLabel secondLabel;
  private final JLabel thirdLabel;
  private double value;

  public ValueLabels(ItemSource source, SeriesBindings series) {
    this.source = source;
    this.bindings = series;
    firstLabel = createLabel();
    secondLabel = createLabel();
    thirdLabel = createLabel();
  }

  private JLabel createLabel() {
    final JLabel label = new JLabel("", SwingConstants.RIGHT);
    label.setOpaque(true);
    label.setBorder(emptyBorder);
    label.setForeground(bindings.getSeries().getColor());
    // Blend the series colour over white according to its alpha
    final Color swatch = bindings.getSeries().getFillColor();
    final int a = swatch.getAlpha();
    final int base = 255 - a;
    // Integer arithmetic: fill (0, 0, 255) with alpha 128 gives base 127 and background (127, 127,
    // 255); alpha 255 keeps the colour, and alpha 0 gives white.
    label.setBackground(new Color(base + a * swatch.getRed() / 255,
                                  base + a * swatch.getGreen() / 255,
                                  base + a * swatch.getBlue() / 255
                        ));
    return label;
  }

  public final void update(Interval interval) {
    value = computeValue(bindings.getPrimaryScale(), interval);
    // The evaluated value is divided by the interval's length; an empty interval gives NaN or
    // infinity rather than an exception.
    final double rate = value / (interval.getEnd() - interval.getStart());

    if (bindings.getPrimaryAxis() != null) {
      firstLabel.setText(bindings.getPrimaryAxis().format(rate));
    }

    if (bindings.getSecondaryScale() != null) {
      double sum = computeValue(bindings.getSecondaryScale(), interval);
      // The secondary value is scaled by rate, so both labels depend on the same primary
      // evaluation.
      sum *= rate;
      secondLabel.setText(bindings.getSecondaryAxis().format(sum));
    }
  }

  public final void updateThird(double scale) {
    // Divides the value from the last update call by scale; a scale of 0 gives infinity or NaN.
    thirdLabel.setText(bindings.getTertiaryAxis().format(value / scale));
  }

  public final double getValue() {
    return value;
  }

  private double computeValue(SeriesSource series, Interval interval) {
    // The evaluator is always the primary scale's series; the series argument only chooses the
    // data it reads.
    return bindings.getPrimaryScale().getSeries().evaluate(series, source, interval);
  }

  public final JComponent getFirstLabel() {
    return firstLabel;
  }

  public final JComponent getSecondLabel() {
    return secondLabel;
  }

  public final JComponent getThirdLabel() {
    return thirdLabel;
  }
}
