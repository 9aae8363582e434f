/*
 * Publishes how far the numerator moved per unit the denominator moved between successive samples.
 * The combined PublishedValue observes both sources. A separate listener sits on the trigger
 * column while at least one outside listener is attached, and it is removed, with a reset, once
 * the last one leaves. The static update takes a sample, keeps it in lastNumerator and
 * lastDenominator, and writes the ratio of the deltas into combined.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.IntHolder;
import unnamed.Refreshable3;

public final class PairRatioValue implements DescribedNode, ValueSource2 {
  final PublishedValue combined;
  final ValueSource2 numerator;
  final ValueSource2 denominator;
  private final Observable column;
  private final Refreshable3 listener = new ApplyAction(this);
  IntHolder lastNumerator;
  IntHolder lastDenominator;

  public PairRatioValue(final ValueSource2 numerator, final ValueSource2 denominator,
                        Observable column) {
    this.numerator = numerator;
    this.denominator = denominator;
    this.column = column;
    this.combined = new PublishedValue(
            new Observable[]{this.numerator, this.denominator}, new NoOpCallback());
  }

  final void reset() {
    this.lastNumerator = this.lastDenominator = null;
    this.combined.clear();
  }

  public boolean isEditable() {
    return this.combined.isEditable();
  }

  public boolean isVisible() {
    return false;
  }

  public ErrorList getState() {
    return this.combined.getState();
  }

  public void attach(Refreshable3 listener) {
    // The first listener starts the own listener on the trigger column
    if (!this.combined.isActive())
      this.column.attach(this.listener);

    // The activity check above runs before this call, so it sees the state without the new
    // listener.
    this.combined.attach(listener);
  }

  public void detach(Refreshable3 listener) {
    this.combined.detach(listener);
    if (!this.combined.isActive()) {
      this.column.detach(this.listener);
      // Dropping the stored samples makes the next activation start from a fresh baseline.
      this.reset();
    }
  }

  public boolean isActive() {
    return this.combined.isActive();
  }

  public String getDescription() {
    return null;
  }

  public Object[] getChildren() {
    return new Observable[]{this.numerator, this.denominator};
  }

  public boolean matches(Object condition) {
    throw new UnsupportedOperationException();
  }

  public Object getValue() {
    return (IntHolder) this.combined.getValue();
  }

  // Publishes the ratio of the numerator change to the denominator change since the
  // denominator last changed.
  static void update(PairRatioValue value) {
    if (value.numerator.isEditable() && value.denominator.isEditable()) {
      IntHolder currentDenominator = (IntHolder) value.denominator.getValue();
      // An unchanged denominator leaves everything as it was; the first sample passes, because a
      // non-null value never equals null.
      if (!currentDenominator.equals(value.lastDenominator)) {
        IntHolder currentNumerator = (IntHolder) value.numerator.getValue();
        // Example: last samples 10 and 4, current 25 and 9: the deltas are 15 and 5, and 15
        // divided by 5 is published; the very first sample only becomes the baseline.
        if (value.lastNumerator != null && value.lastDenominator != null) {
          IntHolder denominatorDelta = currentDenominator.subtract(value.lastDenominator);
          IntHolder numeratorDelta = currentNumerator.subtract(value.lastNumerator);
          value.combined.matches(numeratorDelta.divide(denominatorDelta));
        }
        value.lastNumerator = currentNumerator;
        value.lastDenominator = currentDenominator;
      }
    } else {
      // When either source is not editable, the samples and the published value are cleared.
      value.reset();
    }
  }
}
