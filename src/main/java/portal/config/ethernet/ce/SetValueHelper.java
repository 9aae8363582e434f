/*
 * Adapts set-valued selections for a PortButtonGroup, wrapping each set of values in a
 * single-element HashSet. filterSet joins the given integers into one sorted set, and setForIndex
 * wraps one ValueSet for the index. mergeValue keeps the new value, and applyValue passes the
 * value as both selection arguments.
 */
package portal.config.ethernet.ce;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;

import unnamed.ValueSet;

final class SetValueHelper implements ValueAdapter
{

   
    final public Set filterSet(
        Set set) {
        Set set1 = ValueSet.joinInts(set);
        TreeSet treeset = new TreeSet(set1);
        HashSet hashset = new HashSet();
        hashset.add(treeset);
        return hashset;
    }

    
    final public Set setForIndex(
        int index) {
        TreeSet treeset = new TreeSet(Arrays.asList(new ValueSet[] {
            new ValueSet(index)
        }));
        HashSet hashset = new HashSet();
        hashset.add(treeset);
        return hashset;
    }

    

   
    /**
     * The old value is ignored, so the value given later replaces the earlier one.
     */
    final public Object mergeValue(
        Object oldvalue,
        Object value1) {
        return value1;
    }

   
    final public void applyValue(
        JComponent component,
        PortButtonGroup pbg,
        Object value) {
        pbg.setSelection(component, value, value);
    }

    private SetValueHelper(
        byte byte0)
    {
    }

    /**
     * Delegates to the private constructor, which ignores its byte argument.
     */
    SetValueHelper()
    {
        this((byte)0);
    }
}
