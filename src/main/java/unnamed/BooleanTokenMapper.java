/*
 * Converts between Boolean flags and BooleanToken values: forward turns a Boolean into trueToken
 * or falseToken, and transform turns a token back, treating anything other than trueToken as
 * false.
 */
package unnamed;

final class BooleanTokenMapper implements portal.publishers.Converter
{
    BooleanTokenMapper(ControlPanel2 ctx)
    {
    }

    public final Object forward(Object flag)
    {
        // Unboxing means a null flag throws a NullPointerException.
        if (!((Boolean)flag).booleanValue())
        {
            return syviza.definition.BooleanToken.falseToken;
        }
        return syviza.definition.BooleanToken.trueToken;
    }


    public final Object transform(Object token)
    {
        boolean value = syviza.definition.BooleanToken.trueToken.equals((syviza.definition.BooleanToken)token);


        return CalendarFormatter.toBoolean(value);
    }
}
