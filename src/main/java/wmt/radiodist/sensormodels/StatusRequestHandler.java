package wmt.radiodist.sensormodels;

import unnamed.Transaction;

/**
 * Fills the status request that a polling controller sends, and takes the values of its answer.
 */
public abstract interface StatusRequestHandler
{
  public abstract void handleStatus(Transaction paramTransaction);

  public abstract void applyValues(Object[] paramArrayOfObject);
}
