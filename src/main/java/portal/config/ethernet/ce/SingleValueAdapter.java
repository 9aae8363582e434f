/*
 * Handles single values: ids become sorted value sets, and a new value replaces the old one.
 */
package portal.config.ethernet.ce;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;

import unnamed.ValueSet;

class SingleValueAdapter implements ValueAdapter {
    public final Set filterSet(Set idList) {
        // Joins the ids into value sets and returns them as a sorted set.
        return new TreeSet(ValueSet.joinInts(idList));
    }

    public final Set setForIndex(int base) {
        ValueSet id = new ValueSet(base);
        return new TreeSet(Arrays.asList(new ValueSet[] {id}));
    }

    public Object mergeValue(Object oldValue, Object newValue) {
        return newValue;
    }

    public void applyValue(JComponent c, PortButtonGroup group, Object value) {
        // The same value is passed as both selection arguments.
        group.setSelection(c, value, value);
    }
}
