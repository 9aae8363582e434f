/*
 * Maps options to override values, keyed by each option's getEnabledPublisher(). with builds a new
 * SettingsMap from this one's values and puts one entry into the new map. get returns the stored
 * value, or the option's own getValue() when the stored value is absent or null.
 */
package unnamed;

/**
 * A collection of properties.
 */
public final class SettingsMap {
    private final portal.publishers.ValueMap values;

    public SettingsMap() {
        values = new portal.publishers.ValueMap();
    }

    private SettingsMap(SettingsMap other) {
        values = new portal.publishers.ValueMap(other.values);
    }

    /**
     * Create a new settings set with the specified option overridden by the new value.
     *
     * @param option The property.
     * @param value  The new value.
     * @return A new property set.
     */
    public final SettingsMap with(ValueHolder option, Object value) {
        SettingsMap current;
        (current = new SettingsMap(this)).values.put(option.getEnabledPublisher(), value);
        return current;
    }

    /**
     * Get the value set for the specified property, or its default value if not set.
     *
     * @param option The property.
     * @return The value.
     */
    public final Object get(ValueHolder option) {
        Object value;
        return (value = this.values.get(option.getEnabledPublisher())) == null ? option.getValue() : value;
    }
}
