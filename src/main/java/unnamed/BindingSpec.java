/*
 * Holds a binding description: a required InterfaceType source, two optional item types, a mode
 * and options. Instances compare by value. equals and hashCode both cover all six fields, so
 * instances can serve as map keys. The public constructor sets mode and options to their DEFAULT
 * values and frozen to false.
 */
package unnamed;

public final class BindingSpec
{
	private InterfaceType source;
    private ItemType primary;
    private ItemType secondary;
    private boolean frozen;
    private BindingMode mode;
    private BindingOptions options;

    /**
     * The source must not be null. primary and dataForReturn may be null, and equals and hashCode
     * treat null as a value of its own.
     */
    public BindingSpec(InterfaceType internalInterface, ItemType primary, ItemType dataForReturn)
    {
        this(internalInterface, primary, dataForReturn, false, BindingMode.DEFAULT, BindingOptions.DEFAULT);
    }

    private BindingSpec(InterfaceType internalInterface, ItemType primary, ItemType dataForReturn, boolean frozen, BindingMode accessControl, BindingOptions options)
    {
        // Checked first because equals and hashCode call methods on source without a null guard.
        ContextValidator.requireNonNull(internalInterface);
        this.source = internalInterface;
        this.primary = primary;
        this.secondary = dataForReturn;
        this.frozen = false;
        this.mode = accessControl;
        this.options = options;
    }

    public final InterfaceType getSource()
    {
        return source;
    }

    public final ItemType getPrimary()
    {
        return primary;
    }

    public final ItemType getSecondary()
    {
        return secondary;
    }

    public final boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        final BindingSpec spec = (BindingSpec)other;
        if (frozen != spec.frozen)
            return false;
        if (!source.equals(spec.source))
            return false;
        if (primary != null ? !primary.equals(spec.primary) : spec.primary != null)
            return false;
        if (options != null ? !options.equals(spec.options) : spec.options != null)
            return false;
        if (mode != null ? !mode.equals(spec.mode) : spec.mode != null)
            return false;
        if (secondary != null ? !secondary.equals(spec.secondary) : spec.secondary != null)
            return false;
        return true;
    }

    public final int hashCode()
    {
        // Each step multiplies the running value by 29 and adds the next field's hash. A null
        // field counts as 0, and frozen counts as 1 or 0; int overflow simply wraps.
        int result = source.hashCode();
        result = 29 * result + (primary != null ? primary.hashCode() : 0);
        result = 29 * result + (secondary != null ? secondary.hashCode() : 0);
        result = 29 * result + (frozen ? 1 : 0);
        result = 29 * result + (mode != null ? mode.hashCode() : 0);
        result = 29 * result + (options != null ? options.hashCode() : 0);
        return result;
    }

    public final String toString()
    {
        // Shows only source and primary, after the default Object identity string.
        return super.toString() + " [" + source + "," + primary + "]";
    }
}
