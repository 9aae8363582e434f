/*
 * Filters port info objects by testing each one's connectable against the circuit panel's
 * selector; an object of any other type fails the cast.
 */
package unnamed;

final class ConnectableApplicability implements ObjectFilter {
  ConnectableApplicability(CircuitPanel panel) {
    owner = panel;
  }

  public final boolean applies(Object object) {
    PortInfo info;
    return owner.selector.applies((info = (PortInfo)object).getConnectable());
  }

  private CircuitPanel owner;
}
