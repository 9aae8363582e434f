package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.PortType;
import unnamed.UnknownValueFactory;

/**
 * Makes an InterfaceType for a code that none of its constants covers, with no port types, as
 * the fallback of InterfaceType.lookup.
 */
final class InterfaceTypeResolver extends UnknownValueFactory
{
    public final EnumBase createValue(String name, int value)
    {
        return new InterfaceType(name, value, new PortType[0]);
    }
}
