package wmt.common.framework;

import java.util.Collection;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.PortType;

public final class InterfaceType extends EnumBase
{

    public static final InterfaceType ethernetAndTdm = new InterfaceType(LocalizedText.ethernetTdmLabel.join(new String[0]), 1, new PortType[] {
        PortType.ethernet, PortType.tdm
    });
    public static final InterfaceType aux = new InterfaceType(Messages.auxLabel.join(new String[0]), 2, new PortType[] {
        PortType.aux
    });
    public static final InterfaceType wayside = new InterfaceType(LocalizedText.waysideLabel.join(new String[0]), 3, new PortType[] {
        PortType.wayside
    });
    public static final InterfaceType tdm = new InterfaceType(LocalizedText.tdmLabel.join(new String[0]), 4, new PortType[] {
        PortType.tdm
    });
    /** The optical interface, whose mapped channels carry TDM. */
    public static final InterfaceType optical = new InterfaceType(LocalizedText.opticalLabel.join(new String[0]), 5, new PortType[] {
        PortType.tdm
    });
    /** The type that takes every port, ethernetAndTdm. */
    public static final InterfaceType ANY = ethernetAndTdm;
    /** The main circuit type of a connection, ethernetAndTdm. */
    public static final InterfaceType PRIMARY = ethernetAndTdm;
    /** The category of a port that carries its circuits on channels of its own, tdm. */
    public static final InterfaceType DEDICATED = tdm;
    /** The category of a port that shares the aux channels' bandwidth, aux. */
    public static final InterfaceType SHARED = aux;
    /** The category of the other ports, ethernetAndTdm. */
    public static final InterfaceType DEFAULT = ethernetAndTdm;
    private final PortType ports[];

    static
    {
        // The initializers are created once, before lookup is built.
        new EthernetAndTdmInitializer();
        new AuxInitializer();
        new WaysideInitializer();
        new TdmInitializer();
    }

    public static final EnumTable lookup = new EnumTable(Messages.interfaceTypeLabel.join(new String[0]), InterfaceType.class, new InterfaceTypeResolver());

    /**
     * Pairing needs two different types, neither of them ethernetAndTdm; ethernetAndTdm pairs with
     * nothing, not even itself.
     */
    public final boolean canPairWith(InterfaceType interfacetype)
    {
        return isNotDefault() && interfacetype.isNotDefault() && this != interfacetype;
    }

    /**
     * Returns false for ethernetAndTdm and for an empty collection.
     */
    public final boolean canPairWithAny(Collection collection)
    {
        if(isNotDefault())
        {
            for(InterfaceType interfacetype : (Collection<InterfaceType>)collection)
            {
                if(canPairWith(interfacetype))
                    return true;
            }
        }
        return false;
    }

    private boolean isNotDefault()
    {
        return this != ethernetAndTdm;
    }

    /** The port types of this interface type, as getPorts. */
    public final PortType[] getPortTypes()
    {
        return getPorts();
    }

    public final PortType[] getTypes()
    {
        return getPorts();
    }

    /** Orders the types by their code. */
    public final int compareTo(InterfaceType other)
    {
        return getCode() - other.getCode();
    }

    public final PortType[] getPorts()
    {
        // Returns a copy so callers cannot change the constant's port list.
        PortType portTypes[] = new PortType[ports.length];
        System.arraycopy(ports, 0, portTypes, 0, ports.length);
        return portTypes;
    }

    private InterfaceType(String s, int i, PortType portTypes[], byte byte0)
    {
        super(s, i);
        ports = portTypes;
    }

    InterfaceType(String s, int i, PortType portTypes[])
    {
        this(s, i, portTypes, (byte)0);
    }
}
