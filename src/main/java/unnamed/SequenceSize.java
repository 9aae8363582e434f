/*
 * Typesafe enumeration with two constants, ordinals 0 and 1. fromValue maps an int code back to
 * the matching constant through forCode on this class. The descriptor table is built after both
 * constants and uses an ObjectFactory.
 */
package unnamed;

/** Typesafe enumeration
 */
public final
class SequenceSize
  extends EnumBase
{

  protected
  SequenceSize( String name, int ord )
  {
    super( name, ord );
  }

  public 
  static
  SequenceSize fromValue( int value )
  {
    // The Class object is looked up once and then reused from cachedClass.
    return (SequenceSize) forEncoding(cachedClass != null ? cachedClass : ( cachedClass = (new SequenceSize[0]).getClass().getComponentType() ),  value );
  }

  public static final SequenceSize shortSize  = new SequenceSize( Messages.shortSizeLabel.join( new String[0] ), 0 );

  public static final SequenceSize longSize   = new SequenceSize( LocalizedText.longLabel.join( new String[0] ),  1 );

  /** The size a new port's configuration starts with: the long sequence numbers. */
  public static final SequenceSize DEFAULT = longSize;

  /** The code the size is sent to the terminal as. */
  public final int getValue()
  {
    return getCode();
  }

  static private Class cachedClass;

  public static final EnumTable descriptor;
  static
  {
    descriptor = new EnumTable( "NcmSquenceSize", (cachedClass != null) ? cachedClass : ( cachedClass = (new SequenceSize[0]).getClass().getComponentType() ) , new ObjectFactory() );
  }
  
}
