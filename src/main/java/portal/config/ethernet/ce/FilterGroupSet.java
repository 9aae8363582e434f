package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.prefs.Preferences;

import unnamed.CollectionUtils;
import unnamed.ObjectFilter;
import unnamed.PortEntry;
import unnamed.PortKind;
import unnamed.PublisherGroup;
import unnamed.Rule;
import unnamed.RuleFactory;
import unnamed.ValueHolder3;
import unnamed.ValueSet;

/**
 * Objects of this class represent a rule which maps value sets to groups
 * of port entries.
 */
public final class FilterGroupSet implements Rule {
    public static RuleFactory factory = new QueueConfigFactory(null);

    static {
        new QueueConfigFactory(ValueHolder3.boxInt(0));
    }

    /**
     * Maps each value set to the set of port entries which belong to it.
     */
    private final Map groups = new HashMap();

    /**
     * Groups whose value set contains this index are selected entry by entry.
     * If it is null, the level of this rule is written into the table on apply.
     */
    private final Integer index;

    /**
     * The highest level found among the table rows this rule was built from.
     * Rules with a non-zero level are compared by their level only.
     */
    private final int level;

    /**
     * @param groups The value set --&gt; [port entry] map
     * @param index The index, may be null
     * @param level The level of this set
     */
    public FilterGroupSet(Map groups, Integer index, int level) {
        this.index = index;
        this.level = level;
        // The constructor copies the outer map and each inner set, so later changes to the
        // caller's map or sets do not reach this rule.
        for (Iterator iter = groups.entrySet().iterator(); iter.hasNext();) {
            Map.Entry pair = (Map.Entry) iter.next();
            Set ponsEntryList = new HashSet();
            this.groups.put(pair.getKey(), ponsEntryList);
            for (Iterator iter2 = ((Set) pair.getValue()).iterator(); iter2.hasNext();) {
                PortEntry element = PortEntry.of(iter2.next());
                ponsEntryList.add(element);
            }
        }
    }

    /**
     * Saves the rule data into the user's preferences.
     * @param preferences The preferences
     */
    public final void save(Preferences preferences) {
        for (Iterator iter = groups.entrySet().iterator(); iter.hasNext();) {
            Map.Entry pair = (Map.Entry) iter.next();
            ValueSet key = (ValueSet) pair.getKey();
            // The key is shifted by one before display, so the stored name differs from the key
            // held in the map.
            preferences.put(
                key.add(1).getDisplayString(),
                formatSet((Set) pair.getValue()));
        }
    }

    /**
     * Parses a set of entries from a String.
     *
     * @param data The String with entries
     * @return the set
     * @throws IllegalArgumentException if the supplied String has a format not recognized
     */
    public static Set parse(String data) {
        Set result = new HashSet();
        // Entries are separated by single spaces and each has four colon-separated fields,
        // kind:slot:port:index, matching what format writes, for example "KIND:2:1:0".
        String[] items = data.split(" ");
        for (int i = 0; i < items.length; i++) {
            String string = items[i];
            try {
                String[] parts = string.split(":");
                // A missing field or a non-numeric number fails here, and any such failure is
                // rethrown as IllegalArgumentException.
                result.add(PortEntry.of(
                    (PortKind) PortKind.lookup(PortKind.class, parts[0]),
                    Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2]),
                    Integer.parseInt(parts[3])));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }
        return result;
    }

    private static String format(PortEntry fs) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(fs.getKind());
        buffer.append(":");
        buffer.append(fs.getSlot());
        buffer.append(":");
        buffer.append(fs.getPort());
        buffer.append(":");
        buffer.append(fs.getIndex());
        return buffer.toString();
    }

    /**
     * An empty set gives an empty string, and entries are joined by single spaces with no trailing
     * separator.
     */
    public static String formatSet(Set set) {
        StringBuffer buffer = new StringBuffer();
        if (set.size() > 0) {
            Iterator iterator = set.iterator();
            buffer.append(format((PortEntry) iterator.next()));
            while (iterator.hasNext()) {
                buffer.append(" ");
                buffer.append(format((PortEntry) iterator.next()));
            }
        }
        return buffer.toString();
    }

    /**
     * Two FilterGroupSet objects are equal if their levels are equal and,
     * for level zero, their selections over the shared entries are equal.
     *
     * @see Object#equals(Object)
     */
    public final boolean equals(Object obj) {
        boolean isSubject = obj != null && obj.getClass() == FilterGroupSet.class;
        if (!isSubject) {
            return false;
        }
        FilterGroupSet rule = (FilterGroupSet) obj;
        boolean result = this.level == rule.level;
        // Rules with a non-zero level are compared by level only, so their groups are never looked
        // at.
        if (!result || level != 0) {
            return result;
        }
        // both rules have level zero, compare their selections explicitly.
        Collection filters1 = this.allFilters();
        Collection filters2 = rule.allFilters();
        // This collects the entries present in both rules before the two selections are compared.
        Set intersection = new HashSet();
        for (Iterator iterator = filters1.iterator(); iterator.hasNext();) {
            Object filter = iterator.next();
            if (filters2.contains(filter)) intersection.add(filter);
        }
        return
            rule.excluding((HashSet) intersection).equals(
                this.excluding((HashSet) intersection));
    }

    private Set allFilters() {
        Set currentRuleFilterSet = new HashSet();
        for (Iterator iter = groups.values().iterator(); iter.hasNext();) {
            currentRuleFilterSet.addAll((Set) iter.next());
        }
        return currentRuleFilterSet;
    }

    public final int hashCode() {
        // This follows equals: a non-zero level is the hash, and level zero rules all share the
        // same hash, since they may be equal with different selections.
        return this.level != 0 ?
            this.level : 0;
    }

    public final String toString() {
        return applicableTo(new HashSet()).toString();
    }

    /**
     * Converts the rows of a table into a FilterGroupSet object.
     * @param list The table to convert from
     * @param index The index of the resulting rule, may be null
     * @return The resulting FilterGroupSet object
     */
    public static FilterGroupSet fromPublishers(portal.publishers.Table list,
        Integer index) {
        Map map = new HashMap();
        int maxPriority = 0;
        for (int i = 0; i < list.getRowCount(); i++) {
            PortEntry slot = (PortEntry) list.getValueAt(i, PortRangeConfig.port);
            Integer d = (Integer) list.getValueAt(i, PortRangeConfig.level);
            // A null level counts as zero, so the result is never below zero.
            maxPriority = Math.max(maxPriority, d == null ? 0 : d.intValue());
            // Only rows whose active flag is false add their entry to the value sets; active rows
            // still count toward the level.
            if (!((Boolean) list.getValueAt(i, PortRangeConfig.active)).
                booleanValue()) {
                for (Iterator iter = ((SortedSet) list.getValueAt(i, PortRangeConfig.vidSets))
                    .iterator(); iter.hasNext();) {
                    ValueSet vid = (ValueSet) iter.next();
                    Collection ponsEntryList =
                        (Collection) CollectionUtils.
                        putIfAbsent(map, vid, new HashSet());
                    ponsEntryList.add(slot);
                }
            }
        }
        return new FilterGroupSet(map, index, maxPriority);
    }

    // Selects the grouped entries through an ExcludedSetFilter over the given set.
    private Set applicableTo(final Set filterSet) {
        return select(new ExcludedSetFilter(this, filterSet));
    }

    // Selects the grouped entries through an IncludedSetFilter over the given set.
    private Set excluding(final Set filterSet) {
        return select(new IncludedSetFilter(this, filterSet));
    }

    private Set select(ObjectFilter filter) {
        Set result = new HashSet();

        // Each unique value set gathers the entries of every group key that contains it.
        Collection vidSetes = ValueSet.createUnique(groups.keySet());

        Map tempMap = new HashMap();
        for (Iterator iter = groups.entrySet().iterator(); iter.hasNext();) {
            Map.Entry pair = (Map.Entry) iter.next();
            for (Iterator iter2 = vidSetes.iterator(); iter2.hasNext();) {
                ValueSet element = (ValueSet) iter2.next();
                if (((ValueSet) pair.getKey()).contains(element)) {
                    Set vidsList =
                        (Set) CollectionUtils.
                        putIfAbsent(tempMap, element, new HashSet());
                    vidsList.addAll((Collection) pair.getValue());
                }
            }
        }

        for (Iterator iter = tempMap.entrySet().iterator(); iter.hasNext();) {
            Map.Entry pair = (Map.Entry) iter.next();
            Set filteredCollection = (Set) pair.getValue();
            // For a value set containing the index, each surviving entry becomes its own
            // one-element set.
            boolean isTimeSlot = this.index != null && ((ValueSet) pair.getKey()).contains(this.index.intValue());
            if (isTimeSlot) {
                PortEntry arr[] = {null};
                for (Iterator ifs = filteredCollection.iterator(); ifs.hasNext();) {
                    PortEntry tp = (PortEntry) ifs.next();
                    arr[0] = tp;
                    if (filter.applies(arr[0])) {
                        result.add(new TreeSet(Arrays.asList(arr)));
                    }
                }
            } else {
                // The entries are copied into a TreeSet so removal does not touch the group's own
                // set.
                filteredCollection = new TreeSet(filteredCollection);
                for (Iterator ifs = filteredCollection.iterator(); ifs.hasNext();) {
                    PortEntry element = (PortEntry) ifs.next();
                    if (!filter.applies(element)) {
                        ifs.remove();
                    }
                }
                // Empty selections are left out of the result.
                if (!filteredCollection.isEmpty()) result.add(filteredCollection);
            }
        }
        return result;
    }

    /**
     * Always true, as the set returned by newSortedSet() is empty.
     */
    public final boolean hasNoConflicts(List list) {
        return newSortedSet().isEmpty();
    }

    /**
     * Returns a new empty sorted set.
     * @return the new sorted set
     */
    public static Set newSortedSet() {
        return new TreeSet();
    }

    /**
     * Returns true if the rule built from the given table has the same level
     * as this object and, for level zero, the same selection.
     *
     * @param data The table to compare.
     * @return whether the table matches this rule
     */
    public final boolean applies(Object data) {
        portal.publishers.Table table = (portal.publishers.Table) data;
        Collection list = new HashSet();
        // This collects the entries of the table's active rows and uses them as the filter set for
        // both selections.
        Iterator iterator = PublisherGroup.iteratorOf(portal.publishers.RefreshAction4.create(table));
        while (iterator.hasNext()) {
            portal.publishers.ValueTable currentElement = (portal.publishers.ValueTable) iterator.next();
            boolean isActive = ((Boolean) currentElement.getValue(PortRangeConfig.active)).booleanValue();
            if (isActive) {
                PortEntry item = (PortEntry) currentElement.getValue(PortRangeConfig.port);
                list.add(item);
            }
        }
        Set set1 = applicableTo((HashSet) list);
        FilterGroupSet genuineRule = FilterGroupSet.fromPublishers(table, this.index);
        // Different levels never match, and equal non-zero levels always match without comparing
        // selections.
        if (genuineRule.level != this.level) return false;
        boolean isEmpty = genuineRule.level == this.level && this.level != 0;
        if (isEmpty) return true;
        return set1.equals(genuineRule.applicableTo((HashSet) list));
    }

    /**
     * Writes the modeled value into the given table.
     *
     * @param data The table to write the value to
     */
    public final void apply(Object data) {
        portal.publishers.Table table = (portal.publishers.Table) data;

        Map oppositeMap = new HashMap();
        for (Iterator iterator = this.groups.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry pair = (Map.Entry) iterator.next();
            Set preferenceList = (Set) pair.getValue();
            for (Iterator iter = preferenceList.iterator(); iter.hasNext();) {
                PortEntry item = (PortEntry) iter.next();
                // This inverts the map from value set to entries into a map from entry to its
                // sorted value sets.
                SortedSet vidList = (SortedSet) CollectionUtils.putIfAbsent(oppositeMap, item, new TreeSet());
                vidList.add(pair.getKey());
            }
        }
        for (int i = 0; i < table.getRowCount(); i++) {
            PortEntry id = (PortEntry) table.getValueAt(i, PortRangeConfig.port);
            // The level is written to every row whether or not the row's entry is grouped.
            if (this.index == null) table.setValueAt(i, PortRangeConfig.level, ValueHolder3.boxInt(this.level));
            if (!oppositeMap.containsKey(id)) continue;
            Set set = (Set) oppositeMap.get(id);
            // Value sets are joined before they are written, and rows whose entry has no value set
            // keep their old value.
            SortedSet joinedVids = new TreeSet(ValueSet.join(new ArrayList(set)));
            table.getValueAt(i, PortRangeConfig.vidSets);
            table.setValueAt(i, PortRangeConfig.vidSets, joinedVids);
        }
    }
}
