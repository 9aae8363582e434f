package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.prefs.Preferences;

/**
 * A rule kept in a rule set. Its type says what kind of rule it is; a rule that names no type of
 * its own is typed by its class.
 */
public interface Rule {

    /** The kind of this rule. */
    default Object getType() {
        return getClass();
    }

    /** Writes this rule into the preferences node, for its factory to read back. */
    void save(Preferences preferences);

    /**
     * The types of the given rules, in their order; null entries are skipped.
     */
    static List strip(Collection rules) {
        List types = new ArrayList();
        for (Iterator i = rules.iterator(); i.hasNext();) {
            Rule rule = (Rule) i.next();
            if (rule != null) {
                types.add(rule.getType());
            }
        }
        return types;
    }
}
