/*
 * Defines three shared channel roles, primary, secondary and prot, each with a name and ordinal 0
 * to 2. A copy of their array is registered with EnumBase when the class loads.
 */
package wmt.common.gui.views;

import unnamed.EnumBase;

/**
 * The roles a channel can have.
 */
final class ChannelRole extends EnumBase
{

    private ChannelRole( final String s, final int i )
    {
        super( s, i );
    }
    public static final ChannelRole primary = new ChannelRole( "primary", 0 );
    public static final ChannelRole secondary = new ChannelRole( "secondary", 1 );
    public static final ChannelRole prot = new ChannelRole( "prot", 2 );
    private static final ChannelRole VALUE[] =
		{
        primary, secondary, prot
    };
    static 
    {
        EnumBase.register( VALUE.clone(), ChannelRole.class );
    }

}
