/*
 * A component's coded value that the terminal reports; ComponentValueFactory makes one, named
 * after its code, for each code that no known value covers.
 */
package wmt.common.framework;

import unnamed.EnumBase;

final class ComponentValue extends EnumBase
{
    ComponentValue(String name, int code)
    {
        super(name, code);
    }
}
