package wmt.common.gui.views;

import unnamed.ConditionSpec;
import unnamed.Refreshable3;

/**
 * Task responsible for synchronising the view with the current status of the
 * FPGA and loaded software.
 */
final class StatusCardUpdater implements Refreshable3 {

  private PluginConfigView view;

  /**
   * Create a new task, associated with the supplied view object
   *
   * @param view view to be notified of changes
   */
  StatusCardUpdater(PluginConfigView view) {
    super();
    this.view = view;
  }

  /**
   * {@inheritDoc}
   */
  public final void getSources() {
    if (view._CSL.isAvailable()) {
      // update the version label
      ConditionSpec status = (ConditionSpec) view._CSL.getValue();
      view._VL.setText(status.getText());
    }

    if (view._LP.isAvailable() && view._CSL.isAvailable()) {
      // choose the card to display
      final String cardID =
        ((Boolean) view._LP.getValue()).booleanValue()
        ? "FPGA_MISSING"
        : ((ConditionSpec) view._CSL.getValue()).isValid()
        ? "FPGA_NOT_MISSING"
        : "LICENCE_MISSING";

      view._CL.show(view._P, cardID);
    } else {
      // If either source is unavailable, FPGA_NOT_MISSING is shown.
      view._CL.show(view._P, "FPGA_NOT_MISSING");
    }
  }

}
