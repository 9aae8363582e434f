/*
 * Wraps an IntHolder as a SelfEncodingInteger with no added behaviour.
 */
package portal.diagnostics.ethernet;

import portal.publishers.SelfEncodingInteger;

import unnamed.IntHolder;

public class AggregationPath extends SelfEncodingInteger
{
  public AggregationPath(IntHolder value)
  {
    super(value);
  }
}
