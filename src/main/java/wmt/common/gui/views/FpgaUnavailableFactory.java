package wmt.common.gui.views;

import unnamed.AlarmTreePublisher;
import unnamed.EventGroup;
import unnamed.ModelProvider;
import unnamed.Scope;

/**
 * Simple provider that returns the publisher of the FPGA unavailable event.
 */
final class FpgaUnavailableFactory implements ModelProvider {
  
  /**
   * Create a new instance of this provider
   *
   * @param view view object for which this provider is created; not retained
   */
  FpgaUnavailableFactory(PluginConfigView view) {
    super();
  }
  
  /**
   * Return the publisher of the FPGA unavailable event.
   *
   * @param context framework context within which the model is to be provided.
   * @return the publisher for the supplied context
   */
  public final portal.publishers.ValueSource2 provideModel(Scope context) {
    // A new publisher for the FPGA unavailable event group is created on every call.
    return
      AlarmTreePublisher.createForFilter(context, EventGroup.FPGA_UNAVAILABLE);
  }
  
}
