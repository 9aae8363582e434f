/*
 * Handles port events for a PollingSensorModel and ignores any event whose source is not the
 * owner's current status request.
 */
package wmt.radiodist.sensormodels;

import unnamed.DottedValue;
import unnamed.PortEventListener;
import unnamed.ResultEvent;
import unnamed.Transaction;

final class StatusEventHandler
  implements PortEventListener
{
  private PollingSensorModel owner;

  StatusEventHandler(PollingSensorModel paramPollingSensorModel)
  {
    this.owner = paramPollingSensorModel;
  }

  public final void onEvent(ResultEvent paramResultEvent) {
    if ((this.owner.statusRequest != null) && (this.owner.statusRequest.equals(paramResultEvent.getSource()))) {
      // A non-zero event code counts as a failure and is reported through onRequestFailed with 0.
      if (paramResultEvent.getCode() == 0)
      {
        Transaction localTransaction = this.owner.statusRequest.getState();

        // When allEntriesMatch with 33 is false, the transaction goes to the status listener and
        // the request fails. When status 33 is set, completion is reported. Otherwise the entries
        // are filtered by the owner's callback into a DottedValue, which is reported as received.
        if (!localTransaction.allEntriesMatch(new int[] { 33 })) {
          this.owner.notifyListener(localTransaction);
          PollingSensorModel.onRequestFailed(this.owner, 0);
        }
        else if (localTransaction.checkStatus(33)) {
          PollingSensorModel.onCompleted(this.owner);
        } else {
          Object[] arrayOfObject = localTransaction.getEntries();
          DottedValue localDottedValue = this.owner.callback.filter(this.owner.value, arrayOfObject);
          PollingSensorModel.onStatusReceived(this.owner, localDottedValue);
        }
      }
      else {
        PollingSensorModel.onRequestFailed(this.owner, 0);
      }
    }
  }
}
