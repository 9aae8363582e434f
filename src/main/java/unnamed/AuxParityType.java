/*
 * Enumerated type of five aux parity values, numbered 1 to 5, each created with a localized label
 * when the class initialises; fromValue finds one by number.
 */
package unnamed;

public final class AuxParityType
		extends EnumBase {

	private static Class typeClass;

	static {
		new EnumTable( "Aux Parity Type", getTypeClass(), new KindFactory() );
		new AuxParityType( LocalizedText.auxParity1Label.join( new String[ 0 ] ), 1 );
		new AuxParityType( LocalizedText.auxParity2Label.join( new String[ 0 ] ), 2 );
		new AuxParityType( Messages.auxParity3Label.join( new String[ 0 ] ), 3 );
		new AuxParityType( Messages.auxParity4Label.join( new String[ 0 ] ), 4 );
		new AuxParityType( LocalizedText.auxParity5Label.join( new String[ 0 ] ), 5 );
	}

	AuxParityType( final String name, final int value ) {
		super( name, value );
	}

	public static AuxParityType fromValue( final int value ) {
		// Returns whatever lookup finds for the number; only 1 to 5 are registered here.
		return (AuxParityType) lookup( getTypeClass(), value );
	}

	/**
	 * Lazily caches the class object, taken from an array's component type, and shares it between
	 * the table registration and fromValue.
	 */
	private static Class getTypeClass() {
		if ( typeClass == null ) {
			typeClass = new AuxParityType[ 0 ].getClass().getComponentType();
		}
		return typeClass;
	}

}
