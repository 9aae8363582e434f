/*
 * Receiver for transactions tagged with a context id; it can also build a ControlTimerState from
 * an array of values.
 */
package wmt.radiodist.sensormodels;

import unnamed.ContextId;
import unnamed.Transaction;

import wmt.common.framework.ControlTimerState;

public abstract interface MessageSink
{
  public abstract ControlTimerState buildResult(Object[] paramArrayOfObject);

  public abstract void onMessage(Transaction paramTransaction, ContextId paramInstanceKey);
}
