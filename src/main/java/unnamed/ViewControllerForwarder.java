/*
 * Passes values, SNMP error statuses and refresh requests straight on to the ViewController2 given
 * at construction, through that class's access methods and refresh2.
 */
package unnamed;

public class ViewControllerForwarder
{
  final ViewController2 target;
  
  public void forwardValue(final Object o) {
    ViewController2.onObjectChanged(this.target, o);
  }
  
  public void forwardEvent(final SnmpErrorStatus snmpErrorStatus) {
    ViewController2.onRequestFailed(this.target, snmpErrorStatus);
  }
  
  public void refresh() {
    this.target.refresh2();
  }
  
  ViewControllerForwarder(final ViewController2 target) {
    super();
    this.target = target;
  }
}
