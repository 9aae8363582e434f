package unnamed;

/**
 * Enumerated operation kinds, indexed 0 to 3 from none to triple.
 */
public final class OperationKind extends EnumBase
{
   /**
    * Declared before the constants, so it exists when they are constructed.
    */
   public static final EnumTable typeKey =
         new EnumTable( 
               LocalizedText.protectionLockingPath.join(), OperationKind.class, new DefaultFactory() );
   
   public static final OperationKind NONE = new OperationKind( LocalizedText.offAuto.join(), 0 );
   public static final OperationKind SINGLE = new OperationKind( Messages.singleOperation.join(), 1 );
   public static final OperationKind DOUBLE = new OperationKind( Messages.doubleOperation.join(), 2 );
   public static final OperationKind TRIPLE = new OperationKind( Messages.tripleOperation.join(), 3 );
   
   OperationKind( final String name, final int index )
   {
      super( name, index );
   }

   /** The colours that live values of each kind are shown in, by index. */
   private static final java.awt.Color[] COLORS = { java.awt.Color.GRAY, new java.awt.Color( 0, 128, 0 ), new java.awt.Color( 0, 0, 160 ), new java.awt.Color( 160, 96, 0 ) };

   /** The colour that a live value of this kind is shown in; gray for an unknown index. */
   public final java.awt.Color getColor()
   {
      int index = getCode();
      return index >= 0 && index < COLORS.length ? COLORS[ index ] : java.awt.Color.GRAY;
   }

   public static OperationKind forIndex( final int index )
   {
      // Looks up the constant with this index among the OperationKind constants.
      return (OperationKind) lookup( OperationKind.class, index );
   }
}
