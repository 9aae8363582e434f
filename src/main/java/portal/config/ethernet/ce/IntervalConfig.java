package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

import portal.publishers.Column;
import portal.publishers.Table;

import unnamed.ComponentId;
import unnamed.Pair;
import unnamed.PortContext;
import unnamed.Rule;
import unnamed.RuleFactory;
import unnamed.ValueHolder3;

import syviza.definition.ObjectDef;

/**
 * Describes one VLAN mapping direction by its "from" and "to" columns and makes the
 * IntegerMapping rules for it: from the rows of a mapping table, from stored preferences (keys
 * from0, to0, from1, to1 and so on, as IntegerMapping.save writes them) or, for a unit type, the
 * empty mapping. There are no named presets.
 */
public final class IntervalConfig implements RuleFactory, PortContext {
    private final ObjectDef from;
    private final ObjectDef to;

    public IntervalConfig(ObjectDef from, ObjectDef to) {
        this.from = from;
        this.to = to;
    }

    public final Column firstColumn() {
        return this.from;
    }

    public final Column secondColumn() {
        return this.to;
    }

    /**
     * The preset handlers per unit type; VLAN mappings have none.
     */
    public final Map selectorMode() {
        return new HashMap();
    }

    public final Rule create(Object table) {
        return new IntegerMapping(this.from, this.to, IntegerMapping.createMappings((Table)table, this.from, this.to));
    }

    public final Object forSpeed(ComponentId unitType) {
        return new IntegerMapping(this.from, this.to, new ArrayList());
    }

    /**
     * Reads pairs until the first index whose "from" or "to" key is missing.
     */
    public final Object load(Preferences preferences) {
        List mappings = new ArrayList();
        for (int i = 0; preferences.get("from" + i, null) != null && preferences.get("to" + i, null) != null; i++) {
            mappings.add(Pair.create(ValueHolder3.boxInt(preferences.getInt("from" + i, 0)), ValueHolder3.boxInt(preferences.getInt("to" + i, 0))));
        }
        return new IntegerMapping(this.from, this.to, mappings);
    }
}
