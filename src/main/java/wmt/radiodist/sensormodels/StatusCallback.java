/*
 * Receives a transaction together with the Location it concerns, as
 * LocatedModelBase.notifyListener calls it.
 */
package wmt.radiodist.sensormodels;

import unnamed.Transaction;

import wmt.common.framework.Location;

public abstract interface StatusCallback
{
  public abstract void onStatusChanged(Transaction paramTransaction, Location paramLocation);
}
