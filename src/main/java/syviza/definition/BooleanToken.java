package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * A truth value as the radio encodes it: true (1) and false (2). Any other code, such as the -1
 * that stands for a state the device has not reported yet, is neither.
 */
public final class BooleanToken extends EnumBase
{
    public static final BooleanToken trueToken = new BooleanToken("True", 1);
    public static final BooleanToken falseToken = new BooleanToken("False", 2);
    public static final EnumTable TYPE;

    static
    {
        EnumBase.registerValues(new BooleanToken[] { trueToken, falseToken }, BooleanToken.class);
        TYPE = new EnumTable("BooleanToken", BooleanToken.class, new Factory());
    }

    private BooleanToken(String name, int code)
    {
        super(name, code);
    }

    /** Makes a BooleanToken named after a code that is neither true nor false. */
    private static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new BooleanToken(name, value);
        }
    }
}
