/*
 * Publishes converted values. getValue2 reads the wrapped DataView's value, casts it to Number and
 * returns the NumberIndexer's fetch result for it. reset is passed straight to the source.
 */
package unnamed;

import portal.publishers.ConvertedValue;
import portal.publishers.RadioPublishedScalar;
import portal.publishers.NumberIndexer;
import portal.publishers.ValueSource;

/**
 * A publishing node that transforms a value.
 */
public final
class ConvertingPublisher  
  extends ConvertedValue
  implements ValueSource
{

  /**
   * Convert the source using the given converter.
   * @param source source of values to wrap
   * @param converter converts the values
   */
  public ConvertingPublisher( RadioPublishedScalar source, 
    NumberIndexer converter )
  {
    super( source, converter );
    // The source is kept in a field of its own, which reset and getValue2 use.
    this.source3 = source;
    converter2 = converter;
  }

public final void reset(){
  source3.reset();
}		
  public final Object getValue2()
  {
    // A source value that is not a Number makes the cast throw ClassCastException.
    return converter2.fetch( ( Number )source3.getValue2() );
  }
    
  private NumberIndexer converter2;
  private final RadioPublishedScalar source3;
      
}
