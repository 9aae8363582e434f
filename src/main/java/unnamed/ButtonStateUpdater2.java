/*
 * Sets a panel's button and label from three sources. The button is enabled only when both
 * sourceFlag and conditionFlag are enabled. The button and label are shown when sourceFlag is
 * disabled, or when both boolean values are false with otherFlag enabled.
 */
package unnamed;

final class ButtonStateUpdater2 implements Refreshable3 {
   private portal.publishers.ValueSource2 sourceFlag;
   private portal.publishers.Table conditionFlag;
   private portal.publishers.ValueSource2 otherFlag;
   private WidgetPanel2 owner;

   ButtonStateUpdater2(WidgetPanel2 owner, portal.publishers.ValueSource2 sourceFlag, portal.publishers.Table conditionFlag, portal.publishers.ValueSource2 otherFlag) {
      this.owner = owner;
      this.sourceFlag = sourceFlag;
      this.conditionFlag = conditionFlag;
      this.otherFlag = otherFlag;
   }

   public final void getSources() {
      owner.button.setEnabled(this.sourceFlag.isEnabled() && this.conditionFlag.isEnabled());
      // && binds tighter than ||, so sourceFlag enabled with value false, otherFlag enabled with
      // value false gives true, while a true sourceFlag value gives false whatever otherFlag
      // holds.
      boolean visible = !this.sourceFlag.isEnabled() || !(Boolean)this.sourceFlag.getValue() && this.otherFlag.isEnabled() && !(Boolean)this.otherFlag.getValue();
      this.owner.label.setVisible(visible);
      this.owner.button.setVisible(visible);
   }
}
