/*
 * Builds the candidate profiles offered for a component. It starts with the options stored for the
 * component id, optionally resolved through its alias, then adds the extra source's values and
 * then the fallback profiles not already present. A NullPointerException anywhere, such as a
 * missing option map, yields an empty list.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.SortedMap;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.ComponentId;
import unnamed.ObjectRule;
import unnamed.ContextAliasResolver;

final class CandidateListProvider implements Evaluator2 {
  private boolean useFirst;
  private ValueSource2 primary;
  private ConfigWidget table;
  private ValueSource2 extra;
  private ValueSource2 fallback;

  CandidateListProvider(CeEditPopup popup, boolean resolveAlias, ValueSource2 primarySource, ConfigWidget widget, ValueSource2 extraSource, ValueSource2 fallbackSource) {
    useFirst = resolveAlias;
    primary = primarySource;
    table = widget;
    extra = extraSource;
    fallback = fallbackSource;
  }

  private List buildCandidates() {
    try {
      HashSet seen = new HashSet();
      ComponentId effective = useFirst ? ContextAliasResolver.resolve((ComponentId)primary.getValue()) : (ComponentId)primary.getValue();

      ArrayList matched = new ArrayList(((SortedMap)table.getOptions().get(effective)).values());
      matched.addAll((Collection)extra.getValue());
      // Duplicates already among the options and extras stay in the list, because only fallback
      // entries are checked against this set.
      seen.addAll(matched);

      for (ObjectRule profile : (List<ObjectRule>)fallback.getValue()) {
        if (!seen.contains(profile)) {
          matched.add(profile);
          seen.add(profile);
        }
      }
      return matched;
    }
    catch (NullPointerException ignored) {}
    return new ArrayList();
  }

  /**
   * The sources argument is ignored, and the values are read from the fields each time.
   */
  public final Object evaluate(ValueSource2[] sources) {
    return buildCandidates();
  }
}
