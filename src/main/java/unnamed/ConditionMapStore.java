/*
 * Loads, resolves and creates condition mappings, each a list of pairs linking a displayed
 * condition to a named expression.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import portal.publishers.Table;

/* package */

final class ConditionMapStore implements ResolvableLookup {
    /**
     * Reads the persisted condition mapping.
     *
     * @param root The preferences node to read from.
     * @returns The loaded mapping object, holding the entries read
     * before any error.
     */
    private static ConditionMapping readConditions(final Preferences root) {
        final List results = new ArrayList();
        int count = 0;
        try {
            // keys() is read once into a set. If it throws, nothing has been collected yet and an
            // empty mapping is returned.
            final Set keys = new HashSet(Arrays.asList(root.keys()));
            // Indexes are read in order from 0 and stop at the first index missing either key.
            // With pairs 0, 1 and 3 stored, only 0 and 1 are loaded.
            while (keys.contains("cond." + count)
                    && keys.contains(ConditionMapping.MAP_KEY + count)) {
                final DisplayedExpression c =
                        new ExpressionParser(root.get("cond." + count,
                        ""),
                        ConditionMapping.createSymbolMap()).parseDisplayed();
                final NamedExpression i =
                        new ExpressionParser(root.get(ConditionMapping.MAP_KEY + count,
                        ""),
                        ConditionMapping.createSymbolMap()).parseNamed();
                // A pair where either side fails to parse is skipped, but the index still
                // advances.
                if (c != null && i != null) {
                    results.add(new ConditionalMapping(c, i));
                }
                ++count;
            }
        } catch (BackingStoreException magicError) {
            // keep the entries read so far
        }
        return new ConditionMapping(results);
    }

    public final ObjectRule resolve(final Object data) {
        return new ConditionMapping(
                (Table) data);
    }

    /**
     * Creates the default condition mapping.
     */
    public final Object createDefault(final ComponentId adj) {
        // The default is a single pair, the localized true condition mapped to the expression i;
        // the adj argument is unused.
        final List null_condition = new ArrayList();
        null_condition.add(new ConditionalMapping(
                new ExpressionParser(
                LocalizedText.trueLower.format(), ConditionMapping.
                createSymbolMap()).parseDisplayed(),
                new ExpressionParser("i", ConditionMapping.createSymbolMap()).parseNamed()));
        return new ConditionMapping(null_condition);
    }

    public final Object load(final Preferences pref) {
        return readConditions(pref);
    }

    /** A component with no kept mapping starts with the default one. */
    public final Object load(final ComponentId id) {
        return createDefault(id);
    }
}
