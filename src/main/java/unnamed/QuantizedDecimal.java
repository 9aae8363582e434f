package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

 /**
  * A decimal value with:
  * <ul>
  * <li>MAX value</li>
  * <li>MIN value</li>
  * <li>Resolution (the step the value is quantized to)</li>
  * <li>Number of decimal places</li>
  * </ul>
  */
public abstract class QuantizedDecimal implements ManagedObject {

  /**
   * Defaults are value 0, min 0, max 1, resolution 1 and zero decimal places, with quantization
   * off.
   */
  protected BigDecimal value = new BigDecimal(BigInteger.valueOf(0), 0);
  private BigDecimal resolution = new BigDecimal(BigInteger.valueOf(1), 0);
  private int decimalPlaces = 0;

  protected BigDecimal min = new BigDecimal(BigInteger.valueOf(0), 0);
  protected BigDecimal max = new BigDecimal(BigInteger.valueOf(1), 0);
  private boolean quantized = false;
  private String description = "";
  private List listeners = new ArrayList();

  /**
   * Set the new value, truncated to the decimal places and rounded to the resolution.
   */
  public void setValue(BigDecimal v) {
    // The scale is truncated first. For example, with 2 places, 3.14159 becomes 3.14 before it is
    // rounded to the resolution.
    BigDecimal decimal = v.setScale(decimalPlaces, BigDecimal.ROUND_DOWN);
    // Mode 5 is BigDecimal.ROUND_HALF_DOWN. Listeners are told only when the rounded value
    // actually changes.
    BigDecimal rounded = roundValue(decimal, 5);
    if(!rounded.equals(value)) {
      value = rounded;
      notifyListeners();
    }
  }

  /**
   * Return true if this amount is below the minimum
   */
  protected boolean isBelowMin(BigDecimal v) {
    if(v.compareTo(min) < 0) {
      return true;
    }
    return false;
  }

  /**
   * Return true if this amount is above the maximum
   */
  protected final boolean isAboveMax(BigDecimal v) {
    if(v.compareTo(max) > 0) {
      return true;
    }
    return false;
  }

  public final BigDecimal getValue() {
    return value;
  }

  public void configure(BigDecimal newResolution, int newScale) {
    if(newResolution.signum() <= 0)
        throw new IllegalArgumentException("resolution must be greater than zero");
    if(newScale < 0)
        throw new IllegalArgumentException("decimal places must be >= 0");

    // The resolutions are compared by reference, so an equal BigDecimal passed as a new object
    // still triggers re-rounding and notification.
    if(decimalPlaces != newScale || resolution != newResolution) {
      decimalPlaces = newScale;
      resolution = newResolution;
      // Mode 0 is ROUND_UP, so the minimum moves away from zero to a multiple of the resolution.
      // Max and value use ROUND_HALF_DOWN.
      min = roundValue(min, 0);
      max = roundValue(max, 5);
      value = roundValue(value, 5);
      notifyListeners();
    }
  }

  public final BigDecimal getResolution() {
    return resolution;
  }

  public final int getDecimalPlaces() {
    return decimalPlaces;
  }

  /**
   * Set the new minimum, rounded to the resolution
   */
  public void setMin(BigDecimal v) {
    BigDecimal rounded = roundValue(v, 0);
    if(!rounded.equals(min)) {
      min = rounded;
      notifyListeners();
    }
  }

  public final BigDecimal getMin() {
    return min;
  }

  /**
   * Set the new maximum, rounded to the resolution
   */

  public void setMax(BigDecimal v) {
    // Mode 1 is ROUND_DOWN, which moves toward zero. This differs from the mode 5 that configure
    // uses for max.
    BigDecimal rounded = roundValue(v,1);
    if(!rounded.equals(max)) {
      max = rounded;
      notifyListeners();
    }
  }

  public final BigDecimal getMax() {
    return max;
  }

  /**
   * Turns quantization on or off and rounds the current value again.
   */
  public final void setQuantized(boolean isQuant) {
    this.quantized = isQuant;
    // Listeners are not told here, even if the value changes.
    value = roundValue(value, 5);
  }

  public String toString() {
    String text = " value=" + value +
       ", resolution=" + resolution +
       ", " + LocalizedText.roundingActive.format(new String[0]) + quantized +
       ", " + Messages.decimalPlacesLabel.format(new String[0]) + decimalPlaces +
       ", min=" + min +
       ", max=" + max +
       ", ";
    return getClass().getName() + "[" + text + "]";
  }

  /**
   * Round the value to correspond to the resolution in this instance.
   * @param  rawInput the input to round
   * @param  roundType the BigDecimal rounding mode
   * @return the rounded value
   */
  public BigDecimal roundValue(BigDecimal rawInput, int roundType) {
    BigDecimal rounded;
    // When quantization is off, the value is only set to the decimal places using the given
    // rounding mode.
    if(!quantized)
      rounded = rawInput.setScale(decimalPlaces, roundType);
    else {
      //shift to get multiples of resolution, round to whole numbers
      rounded = rawInput.divide(resolution, 0, roundType);
      //shift back to get last multiple of resolution, then set the scale
      rounded = (rounded.multiply(resolution)).setScale(decimalPlaces, roundType);
    }
    return rounded;
  }

  /**
   * Compares all settings and the value.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    // The instanceof test and the cast use different types, so a match depends on how those two
    // types relate.
    if (!(o instanceof BoundedDecimalValue)) return false;

    final QuantizedDecimal that = (QuantizedDecimal) o;

    if (decimalPlaces != that.decimalPlaces) return false;
    if (quantized != that.quantized) return false;
    if (max != null ? !max.equals(that.max) : that.max != null) return false;
    if (min != null ? !min.equals(that.min) : that.min != null) return false;
    if (resolution != null ? !resolution.equals(that.resolution) : that.resolution != null) return false;
    if (description != null ? !description.equals(that.description) : that.description != null) return false;
    if (value != null ? !value.equals(that.value) : that.value != null) return false;

    return true;
  }

  public int hashCode() {
    int result = decimalPlaces;
    result = 29 * result + (quantized ? 1 : 0);
    result = 29 * result + (max != null ? max.hashCode() : 0);
    result = 29 * result + (min != null ? min.hashCode() : 0);
    result = 29 * result + (resolution != null ? resolution.hashCode() : 0);
    result = 29 * result + (description != null ? description.hashCode() : 0);
    result = 29 * result + (value != null ? value.hashCode() : 0);
    return result;
  }

  protected final void notifyListeners() {
    StateEvent stateChangeEvent2 = new StateEvent(this, true);
    Iterator iterator = listeners.iterator();
    // The listeners are notified in the order they were added. A listener that adds or removes
    // listeners during this loop makes the iterator fail.
    for(; iterator.hasNext(); ((StateListener2)iterator.next()).stateChanged(stateChangeEvent2));
  }

  public final void addManagedObjectChangeListener(StateListener2 stateListener2) {
    listeners.add(stateListener2);
  }

  public final void removeManagedObjectChangeListener(StateListener2 stateListener2) {
    listeners.remove(stateListener2);
  }

  public final Object getObject() {
    return value;
  }

  public final void setObject(Object obj) {
    setValue((BigDecimal) obj);
  }

  public final String stringValue() {
    DecimalFormat nf = new DecimalFormat();
    // For example, with 2 places the pattern is "#0.##"; the minimum fraction digits then force
    // 98.6 to print as 98.60.
    StringBuffer pattern = new StringBuffer("#0");
    if (decimalPlaces > 0) {
      pattern.append('.');
      for (int i = 0; i < decimalPlaces; i++) {
        pattern.append('#');
      }
    }
    //format bigdecimal as floating point number, e.g. 98.6
    nf.applyPattern(pattern.toString());
    //always show exactly the configured number of fraction digits
    nf.setMaximumFractionDigits(decimalPlaces);
    nf.setMinimumFractionDigits(decimalPlaces);
    //separator between e.g. 10,000
    nf.setGroupingUsed(true);
    // Formatting goes through double, so very large or very precise values may lose digits.
    // Grouping gives output such as 10,000.
    return nf.format(value.doubleValue());
  }

   /**
    Has no name; always returns null.
    */
  public final String getName() {
    return null;
  }
}
