package portal.publishers;

import unnamed.Refreshable3;

/**
 * Recomputes a pair ratio each time its trigger column changes.
 */
final class ApplyAction implements Refreshable3 {
  private final PairRatioValue value;

  ApplyAction(PairRatioValue value) {
    this.value = value;
  }

  public void getSources() {
    PairRatioValue.update(value);
  }
}
