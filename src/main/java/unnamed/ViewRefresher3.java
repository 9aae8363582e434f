/*
 * State listener that asks its ManagedObjectBinding to push its value on every state change,
 * whatever the event holds.
 */
package unnamed;

final class ViewRefresher3 implements StateListener2 {
  private ManagedObjectBinding binding;
  ViewRefresher3(ManagedObjectBinding managedobjectbinding) {
    binding = managedobjectbinding;
  }

  public final void stateChanged(StateEvent event) {
    binding.pushValue();
  }
}
