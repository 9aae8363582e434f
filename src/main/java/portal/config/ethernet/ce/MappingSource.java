/*
 * Supplies IntegerMapping rules that pair values of a fixed from column with a fixed to column. It
 * builds them from several inputs: a MutableTable through resolve, stored Preferences through
 * load, and an empty mapping for any ComponentId. buildDefaultMappings gives each of three
 * component ids a sorted map that holds one empty mapping. Every mapping it creates carries the
 * same two columns given to the constructor.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import portal.publishers.Column;
import portal.publishers.MutableTable;

import unnamed.LocalizedText;
import unnamed.ResolvableLookup;
import unnamed.Pair;
import unnamed.ObjectRule;
import unnamed.ComponentId;
import unnamed.ValueHolder3;

public final class MappingSource implements ResolvableLookup {
    private final Column fromColumn;
    private final Column toColumn;

    public MappingSource(Column fromColumn, Column toColumn) {
        this.fromColumn = fromColumn;
        this.toColumn = toColumn;
    }

    public final Column getFromColumn() {
        return this.fromColumn;
    }

    public final Column getToColumn() {
        return this.toColumn;
    }

    private IntegerMapping loadMappings(Preferences prefs) {
        List mappings = new ArrayList();

        try {
            // Keys are copied into a set, so each index test below is a hash lookup rather than a
            // fresh call to keys() on the store.
            Set keys = new HashSet(Arrays.asList(prefs.keys()));

            int index;
            // Pairs are read from consecutive indices and reading stops at the first index that
            // lacks either key: with from0, to0, from1, to1, from3 and to3 stored, two pairs are
            // read and index 3 is ignored. A BackingStoreException also ends reading, and the
            // pairs gathered so far are kept.
            for(index = 0; keys.contains("from" + index) && keys.contains("to" + index); ++index) {
                mappings.add(Pair.create(ValueHolder3.boxInt(prefs.getInt("from" + index, 0)), ValueHolder3.boxInt(prefs.getInt("to" + index, 0))));
            }
        } catch (BackingStoreException ignored) {
        }

        return new IntegerMapping(this.fromColumn, this.toColumn, mappings);
    }

    public final Map buildDefaultMappings() {
        Map map = new HashMap();
        ComponentId[] ids = new ComponentId[]{ComponentId.IDU_GEv3, ComponentId.IDU_GEv3_LIMITED, ComponentId.DAC_GEv3};

        for(int pass = 0; pass < 2; ++pass) {
            int count = ids.length;

            for(int ix = 0; ix < count; ++ix) {
                ComponentId id = ids[ix];
                TreeMap map_ = new TreeMap();
                // Each sorted map has a single entry, keyed by the joined LocalizedText.none text,
                // whose mapping has no pairs.
                map_.put(LocalizedText.none.join(new String[0]), new IntegerMapping(this.fromColumn, this.toColumn, new ArrayList()));
                map.put(id, map_);
            }
        }

        return map;
    }

    public final ObjectRule resolve(Object arg) {
        MutableTable table=(MutableTable)arg;
        // The argument must be a MutableTable; its pairs come from IntegerMapping.createMappings
        // over the two stored columns.
        return new IntegerMapping(this.fromColumn, this.toColumn, IntegerMapping.createMappings(table, this.fromColumn, this.toColumn));
    }

    public final Object load(ComponentId arg) {
        // The component id is not consulted, so every id yields an empty mapping.
        return new IntegerMapping(this.fromColumn, this.toColumn, new ArrayList());
    }

    public final Object load(Preferences pref) {
        return this.loadMappings(pref);
    }
}
