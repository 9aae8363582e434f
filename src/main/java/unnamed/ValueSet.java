package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * An inclusive range of integers, such as VLAN ids "5-10" or one port "7", with the helpers
 * that turn sets of ranges into sets of integers and back. A range whose minimum is above its
 * maximum is invalid and holds nothing (NONE is one). Ranges sort by minimum, then maximum.
 */
public final class ValueSet implements Comparable, Iterable {

    public static final ValueSet NONE = new ValueSet(0, -1);

    public final int _min;
    public final int _max;

    public ValueSet(int value) {
        this(value, value);
    }

    public ValueSet(int min, int max) {
        _min = min;
        _max = max;
    }

    public ValueSet(Integer min, Integer max) {
        this(min.intValue(), max.intValue());
    }

    public ValueSet(int min, Integer max) {
        this(min, max.intValue());
    }

    /** A publisher of the range between the values of two publishers of integers. */
    public static ValueSource2 create(ValueSource2 min, ValueSource2 max) {
        return new FunctionPublisher(min, max, new Between());
    }

    /** Evaluates two integer sources into the range between them. */
    static final class Between implements Evaluator2 {
        public final Object evaluate(ValueSource2[] sources) {
            return new ValueSet(((Number)sources[0].getValue()).intValue(),
                ((Number)sources[1].getValue()).intValue());
        }
    }

    public final int getMin() {
        return _min;
    }

    public final int getMax() {
        return _max;
    }

    public final boolean isValid() {
        return _min <= _max;
    }

    /** How many integers the range holds; 0 when invalid. */
    public final int getSize() {
        return isValid() ? _max - _min + 1 : 0;
    }

    public final boolean contains(int value) {
        return value >= _min && value <= _max;
    }

    /** Whether every integer of the other range is in this one. */
    public final boolean contains(ValueSet other) {
        return other.isValid() && other._min >= _min && other._max <= _max;
    }

    /** Whether the two ranges share an integer. */
    public final boolean containsPart(ValueSet other) {
        return isValid() && other.isValid() && other._min <= _max && other._max >= _min;
    }

    /** Whether any of the integers is in the range. */
    public final boolean containsAny(Set values) {
        for (Iterator i = values.iterator(); i.hasNext();) {
            Object value = i.next();
            if (value instanceof Number && contains(((Number)value).intValue())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the other range starts right after this one ends. */
    public final boolean follows(ValueSet other) {
        return other._min == _max + 1;
    }

    /** The range moved up by offset, as stored names show a value set one higher than held. */
    public final ValueSet add(int offset) {
        return new ValueSet(_min + offset, _max + offset);
    }

    /** The range of the same size right after this one. */
    public final ValueSet getNext() {
        return new ValueSet(_max + 1, _max + getSize());
    }

    /** The range of the same size right before this one. */
    public final ValueSet getPrevious() {
        return new ValueSet(_min - getSize(), _min - 1);
    }

    /** The first size integers of the range. */
    public final ValueSet fromMin(int size) {
        return new ValueSet(_min, _min + size - 1);
    }

    /** A range of the same size that starts at start. */
    public final ValueSet newStart(int start) {
        return new ValueSet(start, start + getSize() - 1);
    }

    public final Iterator iterator() {
        return new IntegerRangeIterator(this);
    }

    /** The integers of the range, in order. */
    public final List enumerate() {
        List list = new ArrayList();
        for (int i = _min; i <= _max; i++) {
            list.add(Integer.valueOf(i));
        }
        return list;
    }

    public final SortedSet getValues() {
        return new TreeSet(enumerate());
    }

    /** "min-max", or the one integer of a single-value range. */
    public final String getDisplayString() {
        return _min == _max ? String.valueOf(_min) : _min + "-" + _max;
    }

    /** The display string with the priority bands' numbering, which starts at offset; none for an empty range. */
    public final String toDisplayString(PriorityBands bands, int offset) {
        return isValid() ? new ValueSet(_min + offset, _max + offset).getDisplayString() : "";
    }

    public final int compareTo(Object o) {
        ValueSet other = (ValueSet)o;
        if (_min != other._min) {
            return _min < other._min ? -1 : 1;
        }
        return _max == other._max ? 0 : (_max < other._max ? -1 : 1);
    }

    public final boolean equals(Object o) {
        return o instanceof ValueSet && ((ValueSet)o)._min == _min && ((ValueSet)o)._max == _max;
    }

    public final int hashCode() {
        return _min * 31 + _max;
    }

    public final String toString() {
        return getDisplayString();
    }

    /** Reads "a-b" or "a"; the ends of a reversed range are put in order. */
    public static ValueSet parseIntegerRange(String text) {
        return parseIntegerRange(text, true);
    }

    /**
     * Reads "a-b" or "a" (a trailing "-" is ignored, a leading one is a sign); with ordered
     * unset a reversed range is kept as written, so the caller can refuse it.
     *
     * @throws NumberFormatException when a part is not a number
     */
    public static ValueSet parseIntegerRange(String text, boolean ordered) {
        String trimmed = text.trim();
        int dash = trimmed.indexOf('-', 1);
        int min;
        int max;
        if (dash < 0) {
            min = max = Integer.parseInt(trimmed);
        } else {
            min = Integer.parseInt(trimmed.substring(0, dash).trim());
            String rest = trimmed.substring(dash + 1).trim();
            max = rest.length() == 0 ? min : Integer.parseInt(rest);
        }
        if (ordered && min > max) {
            return new ValueSet(max, min);
        }
        return new ValueSet(min, max);
    }

    /** The comma-separated ranges of the text, each moved by offset. */
    public static SortedSet createRanges(String text, int offset) {
        SortedSet ranges = new TreeSet();
        if (text == null) {
            return ranges;
        }
        String[] groups = text.split(",");
        for (int i = 0; i < groups.length; i++) {
            if (groups[i].trim().length() > 0) {
                ValueSet range = parseIntegerRange(groups[i]);
                ranges.add(new ValueSet(range._min + offset, range._max + offset));
            }
        }
        return ranges;
    }

    /** The ranges with overlapping and adjacent ones merged. */
    public static SortedSet normalize(SortedSet ranges) {
        return joinInts(values(ranges));
    }

    /** The integers of the ranges (or integers) of the collection. */
    public static SortedSet values(Collection ranges) {
        SortedSet values = new TreeSet();
        for (Iterator i = ranges.iterator(); i.hasNext();) {
            Object item = i.next();
            if (item instanceof ValueSet) {
                values.addAll(((ValueSet)item).enumerate());
            } else if (item instanceof Collection) {
                values.addAll(values((Collection)item));
            } else if (item instanceof Number) {
                values.add(Integer.valueOf(((Number)item).intValue()));
            }
        }
        return values;
    }

    public static SortedSet values(SortedSet ranges) {
        return values((Collection)ranges);
    }

    /** The integers as the fewest ranges, in order. */
    public static SortedSet joinInts(Set ints) {
        SortedSet ranges = new TreeSet();
        ValueSet current = null;
        for (Iterator i = new TreeSet(ints).iterator(); i.hasNext();) {
            int value = ((Number)i.next()).intValue();
            if (current != null && value == current._max + 1) {
                current = new ValueSet(current._min, value);
            } else {
                if (current != null) {
                    ranges.add(current);
                }
                current = new ValueSet(value);
            }
        }
        if (current != null) {
            ranges.add(current);
        }
        return ranges;
    }

    public static SortedSet joinInts(java.util.HashSet ints) {
        return joinInts((Set)ints);
    }

    /** The ranges (or integers) of the list merged into the fewest ranges, in order. */
    public static List join(List ranges) {
        return new ArrayList(joinInts(values(ranges)));
    }

    public static List join(ArrayList ranges) {
        return join((List)ranges);
    }

    /** The ranges cut down to the given integers. */
    public static SortedSet keep(SortedSet ranges, Set kept) {
        SortedSet values = values(ranges);
        values.retainAll(values(kept));
        return joinInts(values);
    }

    /** The integers both sets of ranges hold, as ranges. */
    public static SortedSet intersection(SortedSet ranges, Set others) {
        return keep(ranges, others);
    }

    /** The integers either set of ranges holds, as ranges. */
    public static SortedSet union(SortedSet ranges, Set others) {
        SortedSet values = values(ranges);
        values.addAll(values(others));
        return joinInts(values);
    }

    /**
     * The pieces the ranges of the keys cut each other into: every piece lies wholly inside or
     * wholly outside each range, and together they cover all the keys' integers.
     */
    public static Collection createUnique(Set keys) {
        SortedSet values = values(keys);
        List pieces = new ArrayList();
        List ranges = new ArrayList();
        collectRanges(keys, ranges);
        ValueSet current = null;
        for (Iterator i = values.iterator(); i.hasNext();) {
            int value = ((Number)i.next()).intValue();
            if (current != null && value == current._max + 1 && sameRanges(ranges, current._max, value)) {
                current = new ValueSet(current._min, value);
            } else {
                if (current != null) {
                    pieces.add(current);
                }
                current = new ValueSet(value);
            }
        }
        if (current != null) {
            pieces.add(current);
        }
        return pieces;
    }

    private static void collectRanges(Collection items, List ranges) {
        for (Iterator i = items.iterator(); i.hasNext();) {
            Object item = i.next();
            if (item instanceof ValueSet) {
                ranges.add(item);
            } else if (item instanceof Collection) {
                collectRanges((Collection)item, ranges);
            }
        }
    }

    private static boolean sameRanges(List ranges, int a, int b) {
        for (Iterator i = ranges.iterator(); i.hasNext();) {
            ValueSet range = (ValueSet)i.next();
            if (range.contains(a) != range.contains(b)) {
                return false;
            }
        }
        return true;
    }

    /** The ranges as "a-b,c", each moved by offset. */
    public static String listToString(SortedSet ranges, int offset) {
        StringBuffer text = new StringBuffer();
        for (Iterator i = ranges.iterator(); i.hasNext();) {
            ValueSet range = (ValueSet)i.next();
            if (text.length() > 0) {
                text.append(",");
            }
            text.append(new ValueSet(range._min + offset, range._max + offset).getDisplayString());
        }
        return text.toString();
    }
}
