/*
 * Turns a result event from a port into a numeric input for the connection state machine. Every
 * path ends in exactly one call to execute. Only a completed poll whose transaction is not ready
 * has its value read.
 */
package unnamed;

/**
 * Listens for successful polls of configuration variables.
 */
final class ConfigRefreshHandler implements PortEventListener
{
  private ConnectionStateMachine controller;

  ConfigRefreshHandler(ConnectionStateMachine controller)
  {
    this.controller = controller;
  }

  /** Reads the polled value of a completed transaction and passes the
      matching event to the state machine. */
  public final void onEvent(ResultEvent event)
  {
    // An event from any port other than the current one, or any event while there is no current
    // port, sends input 0.
    StatefulResource port = controller.getCurrent();
    int poll_value;
    IntegerValue var;
    Object[] values;

    // Ignore events whose source is not the current port.
    if (port == null || !port.equals(event.getSource())) {
      controller.execute(0);
      return;
    }

    // Result Event
    if (event.getCode() == 0) {
      Transaction ct = port.getTransaction();
      // A ready transaction never has its value read: both of its branches send input 0 and
      // return.
      if ( ct.isReady() ) {
        if (ct.checkStatus(66)) {
          controller.execute(0);
          return;
        }
        else {
          LocalizedText.unexpected_value_in_transaction_.join(new String[0]);
          ct.describeEntries();
          controller.execute(0);
          return;
        }
      }

      values = ct.getEntries();

      // The first entry must be an IntegerValue. An empty array or another type throws before any
      // input is sent.
      var = (IntegerValue)values[0];
      poll_value = var.getValue();

      new StringBuffer()
        .append("Config Refresh poll value -")
        .append(poll_value)
        .toString();

      // Values 1 and 2 both send input 2, while 4 and 3 swap to inputs 3 and 4; for example, a
      // poll of 3 sends execute(4). Any other value sends 0.
      switch(poll_value) {
      case 1 :
      case 2 :
        controller.execute(2);
        break;
      case 4 :
        controller.execute(3);
        break;
      case 3 :
        controller.execute(4);
        break;
      default :
        controller.execute(0);
        break;
      }
    }
    // Polling failed.
    else {
      controller.execute(0);
    }
  }
}
