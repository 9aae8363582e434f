/*
 * Pulls a single value of any type out of a ProtocolObject.
 */
package wmt.radiodist.sensormodels;

import unnamed.ProtocolObject;

public abstract interface ValueExtractor
{
  public abstract Object extractValue(ProtocolObject paramProtocolObject);
}
