/*
 * An immutable value: a chosen range of integers inside allowed bounds, with a size cap, a set of
 * values that may not be used, an absolute maximum and priority bands. Moving, reparsing or
 * resizing returns a new instance, and each new one is checked again by the constructor. Equality
 * and hashing go over all fields by reflection, while ordering uses only the chosen range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class ValueRange implements Comparable, Expression {

    /**
     * A null bands argument becomes an empty PriorityBands. The size cap is clipped to the bounds'
     * size, so a cap of 8 with bounds 4 to 8 becomes 5. The checks run only for a non-empty range:
     * the range must lie within the bounds, and each min must not exceed its max. Otherwise
     * IllegalArgumentException is thrown.
     */
    public ValueRange(ValueSet valueset, ValueSet valueset1, int i, Set set,
                      int j, PriorityBands prioritybands) {
        _range = valueset;
        _bounds = valueset1;
        _cannotUse = set;
        _absoluteMax = j;
        if (prioritybands == null)
            prioritybands = new PriorityBands();
        _prioritySizes = prioritybands;
        _maxSize = Math.min(i, valueset1.getSize());
        if (_range.getSize() > 0 && (_range.getMin() < _bounds.getMin()
                || _range.getMax() > _bounds.getMax()
                || _range.getMin() > _range.getMax()
                || _bounds.getMin() > _bounds.getMax()))
            throw new IllegalArgumentException(
                    (new StringBuffer()).append("range '").append(_range).append("' not in '").append(_bounds).append("'").toString());
        else
            return;
    }

    /**
     * Returns this unchanged when the range already reaches the top of the bounds;
     * getPreviousValue does the same at the bottom.
     */
    public final ValueRange getNextValue() {
        if (_range.getMax() < _bounds.getMax())
            return new ValueRange(_range.getNext(), _bounds, _maxSize,
                    _cannotUse, _absoluteMax, _prioritySizes);
        else
            return this;
    }

    public final ValueRange getPreviousValue() {
        if (_range.getMin() > _bounds.getMin())
            return new ValueRange(_range.getPrevious(), _bounds, _maxSize,
                    _cannotUse, _absoluteMax, _prioritySizes);
        else
            return this;
    }

    /**
     * Text that parses to more values than the cap is rejected. The retry path is taken only when
     * a forbidden set exists, the parsed values hit no forbidden value outside the current range,
     * and the bounds do not containPart the parsed set. Otherwise the result is built on the
     * current bounds, and a failed check propagates to the caller.
     */
    public final ValueRange parseRange(String s) {
        ValueSet valueset;
        if ((valueset = ValueSet.parseIntegerRange(s)).getSize() > _maxSize)
            throw new IllegalArgumentException();
        if (_cannotUse != null
                && !CollectionUtils.containsAny(getLimitedCannotUse(),
                valueset.getValues())
                && !_bounds.containsPart(valueset))
            try {
                return new ValueRange(valueset, _bounds, _maxSize, _cannotUse,
                        _absoluteMax, _prioritySizes);
            } catch (IllegalArgumentException illegalargumentexception) {
                SortedSet sortedset;
                SortedSet sortedset1;
                sortedset1 = (sortedset = new TreeSet(_cannotUse)).headSet(
                        ValueHolder3.boxInt(valueset.getMin()));
                sortedset = (new TreeSet(_cannotUse)).tailSet(
                        ValueHolder3.boxInt(valueset.getMax()));
                int i = sortedset1.isEmpty() ? 1 : 1
                        + ((Integer) sortedset1.last()).intValue();
                int k = Math.min(_absoluteMax,
                        sortedset.isEmpty() ? _absoluteMax
                                : ((Integer) sortedset.first()).intValue() - 1);
                return new ValueRange(valueset, new ValueSet(i, k), _maxSize,
                        _cannotUse, _absoluteMax, _prioritySizes);
            }
        else
            return new ValueRange(valueset, _bounds, _maxSize, _cannotUse,
                    _absoluteMax, _prioritySizes);
    }

    /**
     * Returns a new set on each call: the forbidden values minus those in the current range.
     * Forbidden {2, 5, 7} with range 5 to 6 gives {2, 7}. With no forbidden set, the result is
     * empty.
     */
    public final Set getLimitedCannotUse() {
        HashSet hashset = new HashSet();
        if (_cannotUse == null) {
            return hashset;
        } else {
            hashset.addAll(_cannotUse);
            hashset.removeAll(_range.getValues());
            return hashset;
        }
    }

    public final String toDisplayString() {
        return _range.toDisplayString(_prioritySizes, 0);
    }

    public final String toString() {
        return (new StringBuffer()).append(_range).append(" : ").append(_bounds).append(":").append(_maxSize).toString();
    }

    /**
     * Returns the upper end of the bounds, not of the chosen range.
     */
    public final int getMaxRange() {
        return _bounds.getMax();
    }

    /**
     * Looks only at _range, so two instances with different bounds can compare as 0 while equals,
     * which checks every field, returns false.
     */
    public final int compareTo(ValueRange valuerange) {
        return _range.compareTo(valuerange._range);
    }

    public final int getMin() {
        return _range.getMin();
    }

    public final int getMax() {
        return _range.getMax();
    }

    /**
     * Trims the range to at most _maxSize values from its min: range 3 to 10 with a cap of 5 gives
     * 3 to 7. A cap of 0 or less returns the range whole.
     */
    public final ValueSet getSizedRange() {
        if (_maxSize > 0)
            return new ValueSet(_range.getMin(),
                    Math.min(_range.getMax(), (_range.getMin() + _maxSize) - 1));
        else
            return _range;
    }

    public final ValueSet getRange() {
        return _range;
    }

    /**
     * Validity is an identity check against the shared ValueSet.NONE instance.
     */
    public final boolean isValid() {
        if (_range != ValueSet.NONE)
            return true;
        else
            return false;
    }

    public final boolean equals(Object obj) {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    public final ValueRange setRange(ValueSet valueset) {
        return new ValueRange(valueset, _bounds, _maxSize, _cannotUse,
                _absoluteMax, _prioritySizes);
    }

    public final int getMaxSize() {
        return _maxSize;
    }

    public final ValueSet getBounds() {
        return _bounds;
    }

    public final boolean follows(ValueRange valuerange) {
        return _range.follows(valuerange._range);
    }

    public final Set getCannotUse() {
        return _cannotUse;
    }

    /**
     * An invalid instance yields an empty set. Otherwise the result starts with the bounds, and if
     * there are forbidden values it adds each run of values in 1.._absoluteMax that are neither
     * forbidden nor in the bounds. With an absolute max of 10, bounds 4 to 5 and forbidden {8}, it
     * adds 1 to 3, 6 to 7 and 9 to 10. The forbidden set and the bounds' values must be mutually
     * comparable to share a TreeSet.
     */
    public final SortedSet getVaildRanges() {
        SortedSet ranges = new TreeSet();
        if (!isValid())
            return ranges;
        ranges.add(_bounds);
        if (_cannotUse == null)
            return ranges;
        SortedSet sortedset;
        sortedset = new TreeSet(_cannotUse);
        sortedset.addAll(_bounds.getValues());
        int i = 1;
        for (int j = 1; j <= _absoluteMax; j++) {
            if (!sortedset.contains(ValueHolder3.boxInt(j)))
                continue;
            if (j > i)
                ranges.add(new ValueSet(i, j - 1));
            i = j + 1;
        }

        if (_absoluteMax >= i)
            ranges.add(new ValueSet(i, _absoluteMax));
        return ranges;
    }

    public final int getAbsoluteMax() {
        return _absoluteMax;
    }

    public final PriorityBands getPrioritySizes() {
        return _prioritySizes;
    }

    /**
     * Builds a range of the same size that ends at the larger of the bounds' max and the absolute
     * max, starting no lower than 1. It uses this range as both range and bounds. With a bounds
     * max of 8, an absolute max of 12 and a size of 3, it gives 10 to 12. An empty range gives the
     * single value 12.
     */
    public final ValueRange makeLongest() {
        if (!isValid())
            return this;
        int j;
        int i = Math.min(j = Math.max(_bounds.getMax(), _absoluteMax),
                Math.max(1, j - _range.getSize() + 1));
        PriorityBands prioritybands = makeWorstPriorities(i, j);
        ValueSet valueset = new ValueSet(i, j);
        return new ValueRange(valueset, valueset, _maxSize, _cannotUse,
                _absoluteMax, prioritybands);
    }

    /**
     * Finds n, the first band with the longest name; a tie keeps the earlier index because the
     * test is strict. Band n-1 gets k-1, or 0 when k is 1 or less; bands below n-1 get 0; band n
     * and above get k. With names of length 3, 6 and 4 and k = 12, the sizes are [11, 12, 12].
     * With no bands, the list is empty.
     */
    private PriorityBands makeWorstPriorities(int i, int j) {
        java.util.List list = new ArrayList();
        int k = _prioritySizes.size() <= 0 ?
                0 : j;
        int n = 0;
        String s = "";
        for (int l = 0; l < _prioritySizes.size(); l++) {
            String s1;
            if (s.length() < (s1 = _prioritySizes.getPriorityName(l)).length()) {
                n = l;
                s = s1;
            }
        }

        for (int i1 = 0; i1 < _prioritySizes.size(); i1++)
            if (i1 + 1 == n) {
                list.add(ValueHolder3.boxInt(k > 1 ?
                        k - 1 : 0));
            } else if (i1 < n) {
                list.add(ValueHolder3.boxInt(0));
            } else {
                list.add(ValueHolder3.boxInt(k));
            }

        return _prioritySizes.create(list);
    }

    /**
     * True only for a value inside the bounds that is not forbidden; a null forbidden set forbids
     * nothing. The chosen range itself is not consulted.
     */
    public final boolean contains(int i) {
        if (!getBounds().contains(i))
            return false;
        if (_cannotUse == null || !_cannotUse.contains(
                ValueHolder3.boxInt(i)))
            return true;
        else
            return false;
    }

    /**
     * A raw Comparable entry point; any object that is not a ValueRange throws ClassCastException.
     */
    public final int compareTo(Object obj) {
        ValueRange valuerange = (ValueRange) obj;
        return compareTo(valuerange);
    }

    private final ValueSet _bounds;
    private final ValueSet _range;
    private final int _maxSize;
    private final Set _cannotUse;
    private final int _absoluteMax;
    private final PriorityBands _prioritySizes;
    public static final ValueRange NONE;

    static {
        // The empty instance has empty range and bounds, a cap of 0, no forbidden values and an
        // absolute max of 0. Since its range is ValueSet.NONE, isValid is false, and makeLongest
        // and getVaildRanges treat it as invalid.
        NONE = new ValueRange(ValueSet.NONE, ValueSet.NONE, 0,
                (Set) new HashSet(), 0, new PriorityBands());
    }
}
