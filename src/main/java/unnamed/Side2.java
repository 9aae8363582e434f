/*
 * Typesafe enumeration with two values, left as 0 and right as 1. Both are registered with
 * EnumBase in the static block, once they exist. The private constructor keeps them the only
 * instances.
 */
package unnamed;

public final
class Side2 extends EnumBase
{

  public static final Side2 left  = new Side2( "left",  0 );
 
  public static final Side2 right = new Side2( "right", 1 );


  private Side2( String name, int type )
  {
    super( name, type );
  }

  static private Class cachedClass;
  
  static
  {
    EnumBase.registerValues( new Side2[] { left, right }, ( cachedClass != null ) ? cachedClass : ( cachedClass = (new Side2[0]).getClass().getComponentType() ) );
  }
}
