/*
 * Holds values in a ValueMap keyed by one shared column; copy builds a new set from this one with
 * the flag put to true, and getValue reads the flag, giving false when it was never set.
 */
package unnamed;

public final class FlagSet
{
    /**
     * One shared key for the flag, used by every instance.
     */
    private static final portal.publishers.Column flag;
    private final portal.publishers.ValueMap values;
    
    public FlagSet() {
        this.values = new portal.publishers.ValueMap();
    }
    
    /**
     * Used only by copy.
     */
    private FlagSet(final FlagSet set) {
        this.values = new portal.publishers.ValueMap(set.values);
    }
    
    public final FlagSet copy() {
        final FlagSet set;
        (set = new FlagSet(this)).values.put(FlagSet.flag, CalendarFormatter.toBoolean(true));
        return set;
    }
    
    public final Boolean getValue() {
        return (Boolean)this.values.getOrDefault(FlagSet.flag, CalendarFormatter.toBoolean(false));
    }
    
    static {
        flag = new portal.publishers.NamedColumn(true);
    }
}
