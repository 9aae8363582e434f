/*
 * Refresh callback that enables the visibility panel only when the enable source has a value and
 * that value is Boolean true, and disables it otherwise.
 */
package portal.ui.widgets;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

final class EnableUpdater2 implements Refreshable3 {

   private ValueSource2 source;
   private VisibilityPanel owner;

   EnableUpdater2(final VisibilityPanel panel, final ValueSource2 enableSrc) {
      this.owner = panel;
      this.source = enableSrc;
   }

   public final void getSources() {
      owner.setEnabled(this.source.hasValue() && ((Boolean) this.source.getValue()).booleanValue());
   }
}
