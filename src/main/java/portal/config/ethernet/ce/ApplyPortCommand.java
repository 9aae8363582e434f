package portal.config.ethernet.ce;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;

/**
 * Applies the selected ports: writes the selected value into the stored port range.
 */
final class ApplyPortCommand implements PublisherRunnable {
   private final ValueSource2 rangeValue;
   private final ValueSource2 selectedValue;

   ApplyPortCommand(EthernetPortPanel2 panel, ValueSource2 rangeValue, ValueSource2 selectedValue) {
      this.rangeValue = rangeValue;
      this.selectedValue = selectedValue;
   }

   public final void run() {
      this.rangeValue.matches(this.selectedValue.getValue());
   }

   public final PublishedValue2[] getSources() {
      return new PublishedValue2[]{this.rangeValue, this.selectedValue};
   }
}
