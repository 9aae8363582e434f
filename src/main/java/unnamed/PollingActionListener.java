/*
 * On every action event, whatever its contents, calls PollingStatus.updateStatus on the status
 * object given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PollingActionListener implements ActionListener
{
  private PollingStatus pollingStatus;
  
  private PollingActionListener(final PollingStatus pollingStatus, final byte b) {
    super();
    this.pollingStatus = pollingStatus;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    PollingStatus.updateStatus(this.pollingStatus);
  }
  
  PollingActionListener(final PollingStatus pollingStatus) {
    this(pollingStatus, (byte) 0);
  }
}
