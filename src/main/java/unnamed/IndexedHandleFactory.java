/*
 * Builds a ChannelType2 from a number. 100 and up give tribOf(number - 100), and 4 to 99 give
 * channel(number - 4), so 7 gives channel(3). Lower numbers make a new named instance.
 */
package unnamed;

final class IndexedHandleFactory extends UnknownValueFactory
{
    public EnumBase createValue(String name, int number)
    {
        if (number >= 100)
            return ChannelType2.tribOf( number - 100 );

        if (number >= 4)
            return ChannelType2.channel( number - 4 );

        return new ChannelType2( number, name );
    }
}
