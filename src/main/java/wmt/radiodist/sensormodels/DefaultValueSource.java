package wmt.radiodist.sensormodels;

import unnamed.DottedValue;

/**
 * The bucket policy of pollers that set no threshold of their own: the threshold comparison with
 * a threshold of 0, so polling starts from the range { 0, 0 }.
 */
public final class DefaultValueSource implements BucketFactory
{
  private final ThresholdComparator comparator = new ThresholdComparator( 0 );


  public final int computeLevel( DottedValue context, int value )
  {
    return comparator.computeLevel( context, value );
  }


  public final DottedValue getRange()
  {
    return comparator.getRange();
  }
}
