/*
 * Exposes a read-only port mode enumeration stored at the given path in the context's settings,
 * registered in a binding set created for the listener. getValue returns that set, and getValue3
 * returns the current mode.
 */
package unnamed;

final class SettingBinding implements ValueSupplier3 {
   private final BindingSet holder;
   private ManagedEnumeration value;

   public SettingBinding(ConfigContext ctx, StateListener2 listener, DottedValue path) {
      this.holder = new BindingSet(listener);
      this.value = new ManagedEnumeration(PortMode.OPTIONS, Messages.PORT_MODE.join(new String[0]), ctx.settings, path, PortMode.DEFAULT);
      this.value.setReadOnly(true);
      this.holder.add(this.value);
   }

   public final PortMode getValue3() {
      return (PortMode)this.value.getValue();
   }

   public final BindingSet getValue() {
      return this.holder;
   }

   /**
    * True when the current mode equals PortMode.DEFAULT, which is also the default handed to the
    * enumeration.
    */
   public final boolean isDefaultValue() {
      return this.value.getValue().equals(PortMode.DEFAULT);
   }
}
