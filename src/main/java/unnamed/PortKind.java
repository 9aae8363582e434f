package unnamed;

/**
 * An enumeration of port kinds with their ethernet and TDM capabilities.
 */
public final class PortKind extends EnumBase
{
    public static final PortKind ethernet  = new PortKind("ethernet", 0, false, true);
    public static final PortKind tdm       = new PortKind("tdm", 1, true, false);
    public static final PortKind aux       = new PortKind("aux", 2, false, false);
    public static final PortKind ethernetAndTdm = new PortKind("ethernetAndTdm", 3, true, true);
    public static final PortKind none      = new PortKind("none", 4, false, false);

    private final boolean ethernetCapable;
    private final boolean tdmCapable;
    
    /**
     * The registry gets a clone, so later changes to this array do not affect what was registered.
     */
    private static final PortKind[] VALUES = {ethernet, tdm, aux, ethernetAndTdm, none};

    static
    {
        EnumBase.register(VALUES.clone(), PortKind.class);
    }
    
    /**
     * The constructor takes tdm before ethernet, the reverse of the field order; the constants
     * above pass their flags in this order.
     */
    private PortKind(String name, int ordinal, boolean tdmCapable, boolean ethernetCapable)
    {
        super(name, ordinal);
        this.ethernetCapable = ethernetCapable;
        this.tdmCapable = tdmCapable;
    }

    public final boolean isEthernetCapable() {
        return ethernetCapable;
    }

    public final boolean isTdmCapable() {
        return tdmCapable;
    }

    /**
     * Whether circuits can pass through a port of this kind from one link to another: a port that
     * carries both ethernet and TDM, as a radio link does.
     */
    public final boolean isPassThrough() {
        return this == ethernetAndTdm;
    }

    /**
     * Return the <code>PortKind</code> that is the common capability of
     * this kind and another one.
     * 
     * @param other the port kind to combine with
     * @return the combined capability of these two port kinds
     */
    public final PortKind combine(PortKind other)
    {
        // Combining follows the shown cases: same kind gives itself, ethernetAndTdm with tdm or
        // ethernet gives that single kind, and every other pair, including aux with anything else,
        // gives none.
        if (this == other)
        {
            return this;
        }
        else if (other == ethernetAndTdm)
        {
            // For example ethernetAndTdm combined with aux gives none, because aux is neither tdm
            // nor ethernet.
            return singleKind(this);
        }
        else if (this == ethernetAndTdm)
        {
            return singleKind(other);
        }
        return none;
    }

    /**
     * Return <code>kind</code> if it is <code>tdm</code> or
     * <code>ethernet</code>, else return <code>none</code>.
     * 
     * @param kind the port kind to test
     * @return <code>kind</code> if it is one of the two single capabilities,
     * else <code>none</code>
     */
    private static PortKind singleKind(PortKind kind)
    {
        if (kind == tdm || kind == ethernet) {
            return kind;
        }
        return none;
    }
}
