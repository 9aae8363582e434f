package syviza.definition;

import unnamed.EnumBase;

/**
 * A plain enumerated value, a name and an encoding and nothing more: the base of the enumerations
 * that add only a name to their codes, and the value the fallback factories make for an encoding
 * that none of a type's constants covers.
 */
public class EnumValue extends EnumBase
{
    public EnumValue(String name, int code)
    {
        super(name, code);
    }
}
