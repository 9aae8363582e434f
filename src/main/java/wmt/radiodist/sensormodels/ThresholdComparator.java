/*
 * Compares the second component of a DottedValue, or 0 for a one-component value, with an integer:
 * below gives 1, equal gives 0 and above gives -1, so {0, 5} against 7 gives 1. getRange gives {0,
 * threshold}.
 */
package wmt.radiodist.sensormodels;

import unnamed.DottedValue;
import unnamed.IntInstance;

/*
 * Threshold Comparator
 */

public final class ThresholdComparator implements BucketFactory
{

  
  public ThresholdComparator( int thrashold )
  {
    this.threshold = thrashold;
  }
  
  
  private final int threshold;
  
  
  public final int computeLevel( DottedValue context, int value )
  {
    int val = 0;
    
    if( context.getLength() == 1  )
      val = 0;
    else val = (( IntInstance ) context.getInstance( 1 )).getValue();  
    
    return val < value ? 1 : ( val == value ? 0  : -1 );
  }


  
  public final DottedValue getRange()
  {
    return new DottedValue( new int[]{ 0, threshold });
  }
  
  
  
  
}
