/*
 * Returns the display names of the group sets that conflict with the excluded list. The sets
 * checked are the given ones, one built from the table, and the stored configs for the current
 * key. A missing key falls back to an empty map, and the HashSets remove duplicate sets and names.
 */
package portal.config.ethernet.ce;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.CollectionUtils;
import unnamed.ComponentId;

final class ResultSetProvider implements Evaluator2 {
  private ValueSource2 sourceSet;
  private Table table;
  private ValueSource2 keys;
  private ValueSource2 excluded;
  private EthernetConfigPanel owner;

  ResultSetProvider(EthernetConfigPanel owner, ValueSource2 sourceSet, Table table, ValueSource2 keys, ValueSource2 excluded) {
    this.owner = owner;
    this.sourceSet = sourceSet;
    this.table = table;
    this.keys = keys;
    this.excluded = excluded;
  }

  @Override
  public final Object evaluate(ValueSource2[] sources) {
    HashSet matches = new HashSet();

    Set candidates = new HashSet((Collection)sourceSet.getValue());
    candidates.add(FilterGroupSet.factory.create(table));
    candidates.addAll(((SortedMap)CollectionUtils.getOrDefault(EthernetConfigPanel.configs, keys.getValue(), new TreeMap())).values());

    for (FilterGroupSet groupSet : (Set<FilterGroupSet>)candidates) {
      // A name is added only when hasNoConflicts is false, so the result lists conflicts, not
      // usable sets.
      if (!groupSet.hasNoConflicts((List)excluded.getValue())) {
        matches.add(owner.model.getDisplayName((ComponentId)keys.getValue(), groupSet, EthernetConfigPanel.configs, EthernetConfigPanel.pageName));
      }
    }
    return matches;
  }
}
