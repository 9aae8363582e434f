package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.text.Document;

public final class BoundedDecimalField extends FilteredTextField {
  private BigDecimal minimum;
  private BigDecimal maximum;
  private BigDecimal step;
  private DecimalFormat format;
  private BigDecimal value;
  private boolean suppressTooltip;

  public BoundedDecimalField() {
    minimum = null;
    maximum = null;
    step = null;
    format = null;
    value = null;
    suppressTooltip = false;
    addKeyListener(new ArrowKeyNavigator(this));
  }

  public final void setMinimum(BigDecimal val) {
    minimum = val;
    clearState();
  }

  public final void setMaximum(BigDecimal val) {
    maximum = val;
    clearState();
  }

  public final void setStep(BigDecimal step) {
    this.step = step;
    clearState();
  }

  public final void setText(String val) {
    BigDecimal decimal = parseDecimal(val);
    applyValue(decimal);
  }

  private void applyValue(BigDecimal decimal) {
    if (decimal != null) {
      // snap to a whole multiple of the step, then clamp to the bounds
      if (step != null) {
        BigDecimal stepValue;
        // A value exactly halfway between two
        // steps goes to the one nearer zero; with step 0.5, 1.25 divides to 2.5, rounds to 2 and
        // becomes 1.0.
        stepValue = decimal.divide(step, 0, BigDecimal.ROUND_HALF_DOWN);
        decimal = stepValue.multiply(step);
      }
      // Clamping runs after snapping, so a bound that is not a multiple of the step can still
      // become the stored value.
      if (minimum != null && decimal.compareTo(minimum) < 0) {
        decimal = minimum;
      } else if (maximum != null && decimal.compareTo(maximum) > 0) {
        decimal = maximum;
      }
      value = decimal;
    } else if (value == null) {
      requestFocusInWindow();
      return;
    }
    // Writes through the unfiltered path so the reformatted text is not rejected by the field's
    // own input filter.
    super.setTextNoFilter(formatDecimal(value), false);
  }

  /**
   * Moves the value one step up or down; empty or unparsable text starts from zero, giving plus or
   * minus one step.
   */
  public final void stepBy(boolean up) {
    if (step != null) {
      BigDecimal current = parseDecimal(getText());
      BigDecimal increment;
      if (current == null)
        increment = up ? step : step.negate();
      else
        increment = current.add(up ? step : step.negate());
      applyValue(increment);
    }
  }

  /**
   * Turns rebuilding of the tooltip off when the argument is true and back on when it is false.
   */
  public final void suppressTooltip(boolean suppress) {
    suppressTooltip = suppress;
  }

  /**
   * Returns null for any text BigDecimal cannot parse, including an empty string.
   */
  private BigDecimal parseDecimal(String text) {
    wmt.common.gui.views.ActivationPanel.assertNotNull(text);
    BigDecimal result;
    try {
      result = new BigDecimal(text);
    }
    catch(Exception _ex) {
      result = null;
    }
    return result;
  }

  private String formatDecimal(BigDecimal decimal) {
    wmt.common.gui.views.ActivationPanel.assertNotNull(decimal);
    return decimal.toString();
  }

  /**
   * Rebuilds the tooltip from whichever bounds and step are set, two spaces apart; with none set
   * the tooltip is removed.
   */
  private void clearState() {
    String tooltip = "";
    if (suppressTooltip)
      return;
    if (minimum != null)
      tooltip = tooltip + Messages.minimumHint.join(formatDecimal(minimum));
    if (maximum != null) {
      if (tooltip.length() > 0)
        tooltip = tooltip + "  ";
      tooltip = tooltip + Messages.maximumHint.join(formatDecimal(maximum));
    }
    if (step != null) {
      if (tooltip.length() > 0)
        tooltip = tooltip + "  ";
      tooltip = tooltip + LocalizedText.resolutionColon.join() + " " + formatDecimal(step);
    }
    if (tooltip.length() > 0)
      setToolTipText(tooltip);
    else
      setToolTipText(null);
  }

  /**
   * Re-applying the current text snaps, clamps and reformats it before the caret reset goes on.
   */
  protected final void onCaretReset() {
    setText(getText());
    super.onCaretReset();
  }

  protected final Document createDefaultModel() {
    return new NumericDocument(this);
  }

  /**
   * Called on each change of the text: marks the field's text as changed for its caret helper.
   */
  final void updateValue(boolean changed) {
    caretHelper.setDirty(changed);
  }
}
