package portal.config.ethernet.ce;

import java.util.HashMap;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import portal.publishers.Table;

import unnamed.ComponentId;
import unnamed.Rule;
import unnamed.RuleFactory;
import unnamed.ValueSet;

/**
 * Makes FilterGroupSet rules with one index: from the rows of a port range table, from stored
 * preferences (one key per value set, shown one higher than it is held, with the formatted entry
 * set as its value, as FilterGroupSet.save writes them) or, for a unit type, the empty rule.
 */
final class QueueConfigFactory implements RuleFactory {
    private final Integer index;

    QueueConfigFactory(Integer index) {
        this.index = index;
    }

    public final Rule create(Object table) {
        return FilterGroupSet.fromPublishers((Table)table, this.index);
    }

    public final Object forSpeed(ComponentId unitType) {
        return new FilterGroupSet(new HashMap(), this.index, 0);
    }

    /**
     * Keys that are not ranges, or values that are not entry lists, are skipped.
     */
    public final Object load(Preferences preferences) {
        Map groups = new HashMap();
        String[] keys;
        try {
            keys = preferences.keys();
        } catch (BackingStoreException e) {
            keys = new String[0];
        }
        for (int i = 0; i < keys.length; i++) {
            try {
                ValueSet shown = ValueSet.parseIntegerRange(keys[i]);
                groups.put(new ValueSet(shown.getMin() - 1, shown.getMax() - 1), FilterGroupSet.parse(preferences.get(keys[i], "")));
            } catch (IllegalArgumentException e) {
                // not a value set key
            }
        }
        return new FilterGroupSet(groups, this.index, 0);
    }
}
