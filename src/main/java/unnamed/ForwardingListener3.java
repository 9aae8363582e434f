/*
 * Passes the state of each state change event to the held component through setState.
 */
package unnamed;

final class ForwardingListener3 implements StateListener2
{
  private WrapConfigComponent component;

  ForwardingListener3(WrapConfigComponent component)
  {
    this.component = component;
  }

  public final void stateChanged(StateEvent evt)
  {
    component.setState(evt.getState());
  }
}
