package wmt.radiodist.sensormodels;

import unnamed.DottedValue;
import unnamed.Transaction;

/**
 * The model side of a polling sensor: fills the data and status requests, takes the values of a
 * reply, builds the instance to go on from, and resumes when a poll cycle is ready.
 */
public abstract interface ModelCallback
{
  public abstract void populate(Transaction paramTransaction, DottedValue paramDottedValue);

  public abstract void populateDefaults(Transaction paramTransaction);

  public abstract void applyValues(Object[] paramArrayOfObject);

  public abstract DottedValue filter(DottedValue paramDottedValue, Object[] paramArrayOfObject);

  public abstract void resume();
}
