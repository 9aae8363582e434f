/*
 * Maps each given ValueSource2 to its own ObservedValue, built with a reference back to this
 * registry. getEntry finds the entry for a source and throws IllegalStateException for one that
 * was never given. prepareAll and publishAll visit every entry, in HashMap iteration order, which
 * does not follow the array order.
 */
package portal.publishers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import unnamed.PriorityBucketMap;

public class PublisherRegistry
{
  Map    entries;
  PriorityBucketMap bucketMap;

  public PublisherRegistry( ValueSource2[] values )
  {
    this.entries = new HashMap();
    this.bucketMap = new PriorityBucketMap();

    // If a source appears twice in the array, the later ObservedValue replaces the earlier one in
    // the map.
    for (int k = 0; k < values.length; k++)
    {
      ObservedValue entry = new ObservedValue( this,
                                               values[k] );
      this.entries.put( values[k],
                        entry );
    }
  }

  public final ObservedValue getEntry( ValueSource2 value )
  {
    ObservedValue entry;
    if (( entry = (ObservedValue) this.entries.get( value ) ) == null)
    {
      throw new IllegalStateException( "Raw Not Registered" );
    }
    else
    {
      return entry;
    }
  }

  static void prepareAll( PublisherRegistry registry )
  {
    for (ObservedValue entry : (Collection<ObservedValue>) registry.entries.values())
    {
      ObservedValue.prepare( entry );
    }
  }

  static void publishAll( PublisherRegistry registry )
  {
    for (ObservedValue entry : (Collection<ObservedValue>) registry.entries.values())
    {
      ObservedValue.publish( entry );
    }
  }

  public PublisherRegistry()
  {
  }

  /**
   * Both sources and their two values go into a PairOperator, which is wrapped as an
   * OperationScalar.
   */
  public static ValueSource2 createRaw( ValueSource2 first,
      ValueSource2 second,
      Object firstValue,
      Object secondValue )
  {
    return new OperationScalar( new PairOperator( first,
                                     second,
                                     firstValue,
                                     secondValue ) );
  }
}
