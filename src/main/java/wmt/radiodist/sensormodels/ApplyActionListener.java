/*
 * Every fired action goes to the static RetryingSensorModel.retry for the model given at
 * construction; the event itself is ignored.
 */
package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyActionListener
  implements ActionListener
{
  private RetryingSensorModel owner;

  ApplyActionListener(RetryingSensorModel paramRetryingSensorModel)
  {
    this.owner = paramRetryingSensorModel;
  }

  public final void actionPerformed(ActionEvent paramActionEvent) {
    RetryingSensorModel.retry(this.owner);
  }
}
