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
  private NumberField owner;

  public BoundedNumberFormatter(NumberField owner, NumberFormat numberFormat)
  {
    super(numberFormat);

    this.owner = owner;
    // Values are parsed as BigDecimal, so range bounds should be comparable with BigDecimal.
    setValueClass(BigDecimal.class);
  }

  /**
   * Bounds are stored in the owner's range, not the formatter, so both always see the same limits.
   */
  public void setMinimum(Comparable min)
  {
    this.owner.getRange().setMinimum(min);
  }

  public Comparable getMinimum()
  {
    return this.owner.getRange().getMinimum();
  }

  public void setMaximum(Comparable max)
  {
    this.owner.getRange().setMaximum(max);
  }

  public Comparable getMaximum()
  {
    return this.owner.getRange().getMaximum();
  }
}
