/*
 * Makes a spinner's text formatter use the bounds held by the spinner's own number model: each
 * minimum and maximum accessor reads or writes that model, so formatter and model share one pair
 * of limits, and parsed text becomes a BigDecimal.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.NumberFormat;

import javax.swing.text.NumberFormatter;

/**
 * Number formatter that gets its bounds from a {@link NumberField}
 * object.
 */
final class BoundedNumberFormatter extends NumberFormatter
{
  private BigDecimalSpinner owner;

  public BoundedNumberFormatter(BigDecimalSpinner owner, NumberFormat numberFormat)
  {
    super(numberFormat);

    this.owner = owner;
    setValueClass(BigDecimal.class);
  }

  public void setMinimum(Comparable min)
  {
    this.owner.getNumberModel().setMinimum(min);
  }

  public Comparable getMinimum()
  {
    return this.owner.getNumberModel().getMinimum();
  }

  public void setMaximum(Comparable max)
  {
    this.owner.getNumberModel().setMaximum(max);
  }

  public Comparable getMaximum()
  {
    return this.owner.getNumberModel().getMaximum();
  }
}
