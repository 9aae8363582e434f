/*
 * On refresh, opens the panel's login dialog for the held connection source. It does so only when
 * the binder reports all ready, the panel's connection state is false, the source is not in basic
 * mode and the source has a value.
 */
package unnamed;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

final class AutoDetectTrigger implements Refreshable3 {
   private ShowingBinder binder;
   private ValueSource2 source;
   private NetworkSettingsPanel panel;

   AutoDetectTrigger(NetworkSettingsPanel panel, ShowingBinder portPanel, ValueSource2 conn) {
      this.panel = panel;
      this.binder = portPanel;
      this.source = conn;
   }

   public final void getSources() {
      if (this.binder.allReady() && !(Boolean)this.panel.connectionState.getValue() && !NetworkSettingsPanel.callIsBasicMode(this.panel, this.source) && this.source.hasValue()) {
         NetworkSettingsPanel.callShowLoginDialog(this.panel, this.source, null, null);
      }

   }
}
