/*
 * Defines four fixed size constants in the typesafe-enum style, each with a name and ordinal 0 to
 * 3, and registers them with EnumBase when the class loads.
 */
package unnamed;

/**
 * Size categories of a component.
 */
public final class ComponentSize extends EnumBase {
  public static final ComponentSize TINY_SIZE = new ComponentSize( "TINY_SIZE", 0 );
  public static final ComponentSize SMALL_SIZE = new ComponentSize( "SMALL_SIZE", 1 );
  public static final ComponentSize MEDIUM_SIZE = new ComponentSize( "MEDIUM_SIZE", 2 );
  public static final ComponentSize LARGE_SIZE = new ComponentSize( "LARGE_SIZE", 3 );

  /**
   * The array order matches the ordinals, so VALUES[n] has ordinal n.
   */
  private static final ComponentSize[] VALUES = { TINY_SIZE, SMALL_SIZE, MEDIUM_SIZE, LARGE_SIZE };

  static {
    // Static initializers run in textual order, so VALUES already holds all four constants here.
    // If this block were moved above the array, values() would clone null and throw.
    EnumBase.register( values(), ComponentSize.class );
  }

  public static ComponentSize[] values() {
    // A clone is returned so callers cannot change the shared array.
    return VALUES.clone();
  }

  private ComponentSize( String name, int ordinal ) {
    super( name, ordinal );
  }
}
