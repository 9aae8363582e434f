package wmt.common.gui.views;

import unnamed.ConditionSpec;
import unnamed.Refreshable3;

/**
 * Task responsible for synchronising the view with the current status of the
 * FPGA and loaded software.
 */
final class StatusCardUpdater implements Refreshable3 {

  private ModuleContextView view;

  /**
   * Create a new task, associated with the supplied view object
   *
   * @param view view to be notified of changes
   */
  StatusCardUpdater(ModuleContextView view) {
    super();
    this.view = view;
  }

  /**
   * {@inheritDoc}
   */
  public final void refresh() {
    if (view.fallbackSource.isAvailable()) {
      // update the version label
      ConditionSpec status = (ConditionSpec) view.fallbackSource.getValue();
      view.versionLabel.setText(status.getText());
    }

    if (view.licenceSource.isAvailable() && view.fallbackSource.isAvailable()) {
      // choose the card to display
      final String cardID =
        ((Boolean) view.licenceSource.getValue()).booleanValue()
        ? "FPGA_MISSING"
        : ((ConditionSpec) view.fallbackSource.getValue()).isValid()
        ? "FPGA_NOT_MISSING"
        : "LICENCE_MISSING";

      view.cardLayout.show(view.cardPanel, cardID);
    } else {
      // If either source is unavailable, FPGA_NOT_MISSING is shown.
      view.cardLayout.show(view.cardPanel, "FPGA_NOT_MISSING");
    }
  }

}
