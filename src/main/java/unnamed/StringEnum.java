/*
 * Typesafe enumeration with two localized options, ordinals 1 and 2, whose toString returns the
 * label. The descriptor table is built in a second static block, after both options exist, and
 * uses a StringEnumFactory to create values.
 */
package unnamed;

public final
class StringEnum extends EnumBase {

  public static final StringEnum firstOption;
  
  public static final StringEnum secondOption;

  public final String toString() {
    return label;
  }

  StringEnum( String newLabel, int ordinal ) {
    super( newLabel, ordinal );
    // Both checks run only when assertions are enabled for this class.
    if ( !$assertionsDisabled && (newLabel == null) )
      throw new AssertionError();
    if ( !$assertionsDisabled && (ordinal < 0) )
      throw new AssertionError();
    label = newLabel;
  }

  /**
   * Declared before the static blocks, so it is set before the constructors run and read it.
   */
  private static boolean $assertionsDisabled = !(StringEnum[].class.getComponentType()).desiredAssertionStatus();
  private String label;
  static private Class cachedClass;

  static 
  {
    firstOption = new StringEnum( Messages.firstOptionLabel.join( new String[0] ), 1 );
    secondOption = new StringEnum( LocalizedText.secondOptionLabel.join( new String[0] ), 2 );
  }
  
  public static final EnumTable descriptor;
  static
  {
    // The Class object is cached in cachedClass on first use and reused afterwards.
    descriptor = new EnumTable( Messages.stringEnumName.join( new String[0] ), (cachedClass != null) ? cachedClass : ( cachedClass = (new StringEnum[0]).getClass().getComponentType() ) , new StringEnumFactory() );
  }
  
}
