/*
 * Rewrites the RatePanel's unit label from the selected rate, mode and multiplier publishers.
 */
package unnamed;

/**
 * The class that updates the label that represents the rate selected by the
 * user.
 */
final class SpeedLabelUpdater implements Refreshable3 {
  /**
   * The pane that owns this listener
   */
  private RatePanel labelOwner;
  private portal.publishers.ValueSource2 rateSource;
  /**
   * The mode to encapsulate.
   */
  private portal.publishers.ValueSource2 modeSource;

  private portal.publishers.ValueSource2 multiplierSource;

  /**
   * Creates a new SpeedLabelUpdater.
   */
  SpeedLabelUpdater(RatePanel labelOwner, portal.publishers.ValueSource2 rateSource,
      portal.publishers.ValueSource2 modeSource, portal.publishers.ValueSource2 multiplierSource) {
    this.labelOwner = labelOwner;
    this.rateSource = rateSource;
    this.modeSource = modeSource;
    this.multiplierSource = multiplierSource;
  }

  /**
   * {@inheritDoc}
   */
  public void getSources() {

    // All three sources must hold a value; otherwise the label falls back to plain Mbps.
    if (!rateSource.hasValue() || !modeSource.hasValue() || !multiplierSource.hasValue()) {
      labelOwner.unitLabel2.setText("Mbps");
      return;
    }

    int multiplier = ((IntHolder) multiplierSource.getValue()).intValue();
    wmt.common.framework.Rate selectedRate = (wmt.common.framework.Rate) rateSource.getValue();
    // The total comes from the rate's rateFor. For example, if it returns 6 for multiplier 3 and
    // the unit rate is 2, the label reads 6Mbps (3x2).
    int value = selectedRate.rateFor(multiplier);
    labelOwner.unitLabel2.setText(value + "Mbps" + " ("
        + multiplier + "x" + selectedRate.getUnitRate() + ")");
  }
}
