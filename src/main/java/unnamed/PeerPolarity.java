/*
 * Defines three polarity constants with indexes 0 to 2, plus an EnumTable named TYPE. NONE has a
 * fixed name, and FIRST and SECOND take their names from localized texts.
 */
package unnamed;

public final class PeerPolarity extends EnumBase
{

	public static final PeerPolarity NONE = new PeerPolarity( "None", 0 );

	public static final PeerPolarity FIRST = new PeerPolarity( Messages.firstPolarity.join( new String[0] ), 1 );

	public static final PeerPolarity SECOND = new PeerPolarity( LocalizedText.vertical.join( new String[0] ), 2 );


	public static final EnumTable TYPE = new EnumTable( "PeerPolarity", PeerPolarity.class, new TokenFactory() );

	PeerPolarity( String name, int index )
	{
		super( name, index );
	}

}
