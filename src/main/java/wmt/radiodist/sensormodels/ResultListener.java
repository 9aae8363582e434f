package wmt.radiodist.sensormodels;

import unnamed.Transaction;

/**
 * The user of a RetryingSensorModel: fills its request, and hears of the finished answer or of a
 * request that ended without one.
 */
public interface ResultListener
{
  void populate( Transaction request );

  void onResult( Transaction result );

  void onFailure();
}
