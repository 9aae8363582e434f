package syviza.definition;

import javax.swing.Icon;

import unnamed.EnumBase;

/**
 * An enumerated value that the device reports figures for, such as a capacity or a link state:
 * the figures are registered under the value's key and read back through DeviceInfo.
 */
public abstract class DeviceEntry extends EnumBase
{
    protected DeviceEntry(String name, int code)
    {
        super(name, code);
    }

    protected DeviceEntry(String name, int code, Icon icon)
    {
        super(name, code, icon);
    }

    /**
     * The key that the entry's figures are registered under: the value itself, as each class
     * holds one value a code.
     */
    public Object getKey()
    {
        return this;
    }
}
