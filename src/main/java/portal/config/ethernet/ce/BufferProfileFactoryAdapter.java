package portal.config.ethernet.ce;

import java.util.Collection;
import java.util.Set;
import java.util.prefs.Preferences;

import portal.publishers.ValueSource2;

import unnamed.ResolvableLookup;
import unnamed.ComponentId;
import unnamed.ObjectRule;
import unnamed.Rule;
import unnamed.RuleFactory;

/**
 * Creates EthernetPortSet rules from values and from preferences.
 */
public final class BufferProfileFactoryAdapter implements ResolvableLookup, RuleFactory {
    private final EthernetPortSet profiles;

    public BufferProfileFactoryAdapter(EthernetPortSet profiles) {
        this.profiles = profiles;
    }

    /* (non-Javadoc)
     * @see unnamed.BufferProfileFactory#wrapCollection(java.lang.Object)
     */
    public ObjectRule resolve(Object value) {
        // The value must be a ValueSource2 holding a Collection.
        return new EthernetPortSet(((Collection) ((ValueSource2) value).getValue()));
    }

    /**
     * The port set of a Collection, or of a ValueSource2 holding one: a port selector asks for
     * the rule of its operand and records the value behind it.
     */
    public Rule create(Object value) {
        return value instanceof Collection ? new EthernetPortSet((Collection) value) : resolve(value);
    }

    /** The default rule of a unit type: the profiles, as load(ComponentId). */
    public Object forSpeed(ComponentId unitType) {
        return load(unitType);
    }

    /**
     * @param component the component model
     * @return the profiles given at construction
     */
    public Object load(ComponentId component) {
        // The same profiles are returned for every component model.
        return profiles;
    }

    /* (non-Javadoc)
     * @see unnamed.BufferProfileFactory#loadFromPreferences(java.util.prefs.Preferences)
     */
    public Object load(Preferences prefs) {
        // A missing "data" key is parsed as an empty string.
        Set values = FilterGroupSet.parse(prefs.get("data", ""));
        return new EthernetPortSet(values);
    }
}
