/*
 * Combines a context monitor that reports readiness with static helpers for maps, collections,
 * arrays and publishers. An instance wraps a Factories monitor built from the publisher source.
 * startListening registers an internal refresher and checks readiness, and refreshIfNeeded calls
 * the caller's Refreshable3 once the monitor is ready, then detaches. getContextIds expands the
 * monitor's contexts into the ids a caller can address, and the static helpers share no state with
 * the instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import portal.publishers.FunctionPublisher;
import portal.publishers.Transformer2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.ContextSide;

public class CollectionUtils {

    /**
     * Caller-supplied callback, notified by refreshIfNeeded once the monitor is ready.
     */
    private Refreshable3 listener;
    private Factories contextMonitor;
    /**
     * Listener this instance registers on the monitor; it is built with a reference back to this
     * object.
     */
    private Refreshable3 refresher;

    public CollectionUtils(PublisherSource source, Refreshable3 refresher) {
        this.listener = refresher;
        this.contextMonitor = Factories.createContextMonitor(new Scope(source));
        this.refresher = new MonitorRefreshListener(this);
    }

    /**
     * Does nothing while the monitor is not ready; once it is ready, it notifies listener and
     * removes refresher, so later monitor events no longer reach this object.
     */
    final void refreshIfNeeded() {
        if(contextMonitor.isReady()) {
            listener.getSources();
            contextMonitor.removeListener(refresher);
        }
    }

    public final List getContextIds() {
        List aList = new ArrayList();
        List list = contextMonitor.getContextIds();
        for(Iterator i = list.iterator(); i.hasNext();) {
            ContextId contextId = (ContextId)i.next();
            PortState state;
            // Example: a paired context X adds three ids, X, X on side A and X on side B; a single
            // context adds just X; contexts of any other type are left out, and the order follows
            // the monitor's list.
            if((state = contextMonitor.getPortState(contextId)).getType().isPaired()) {
                aList.add(contextId);
                aList.add(contextId.withSide(ContextSide.A));
                aList.add(contextId.withSide(ContextSide.B));
            } else if ( state.getType().isSingle() ) {
                aList.add(contextId);
            }
        }
        return aList;
    }

    /**
     * Registers before checking readiness, so if the monitor is already ready the listener fires
     * at once and the registration just made is removed again.
     */
    public final void startListening() {
        contextMonitor.addListener(refresher);
        refreshIfNeeded();
    }

    public final void stopListening() {
        contextMonitor.removeListener(refresher);
    }

    public CollectionUtils() {}

    /**
     * A key mapped to null counts as absent and is overwritten; the return is the value now
     * stored, either the given value when inserted or the existing one.
     */
    public static Object putIfAbsent(Map map, Object key, Object value) {
        Object obj;
        if((obj = map.get(key)) == null) {
            map.put(key, value);
            return value;
        }
        return obj;
    }

    /**
     * Returns defaultValue both for a missing key and for a key mapped to null.
     */
    public static Object getOrDefault(Map map, Object key, Object defaultValue) {
        Object obj;
        if((obj = map.get(key)) == null)
            return defaultValue;
        return obj;
    }

    /**
     * True as soon as one element of c2 is found in c1 through c1.contains; an empty c2 gives
     * false.
     */
    public static boolean containsAny(Collection c1, Collection c2) {
        Iterator iterator = c2.iterator();
        do {
            if(!iterator.hasNext())
                break;
            Object obj = iterator.next();
            if(!c1.contains(obj))
                continue;
            return true;
        } while(true);
        return false;
    }

    /**
     * A null collection sums to 0, and every element must be an Integer or the cast throws; the
     * total is int arithmetic, so sums past Integer.MAX_VALUE wrap.
     */
    public static int sumOf(Collection collection) {
        int i = 0;
        if(collection != null) {
            Integer integer;
            for(Iterator iterator = collection.iterator(); iterator.hasNext(); i += integer.intValue()) {
                integer = (Integer)iterator.next();
            }

        }
        return i;
    }

    public static ValueSource2 withFallback(Object obj, ValueSource2 publisher, Object obj1) {
        return new FunctionPublisher(new FallbackFunction(publisher, obj, obj1), publisher);
    }

    public static ValueSource2 choose(ValueSource2 condition, ValueSource2 first, Object second) {
        // Unlike the helpers built with new FunctionPublisher, this passes both first and
        // condition to FunctionPublisher.of, while second is a plain object handed only to
        // MapLookupNode.
        return FunctionPublisher.of(new MapLookupNode(first, second, condition), first, condition);
    }

    /**
     * Keeps the non-null elements in their original order, so (a, null, b) gives [a, b].
     */
    public static Object[] removeNulls(Object... objects) {
        List aList = new ArrayList();
        Object array[] = objects;
        int length = array.length;
        for(int i = 0; i < length; i++) {
            Object temp;
            if((temp = array[i]) != null) {
                aList.add(temp);
            }
        }

        // toArray receives the zero-length array from ArrayUtils.copyOf(objects, 0) and gives the
        // result that array's runtime type.
        return aList.toArray(ArrayUtils.copyOf(objects, 0));
    }

    /**
     * Adds every element of the array to the collection, in array order, and returns the
     * collection.
     */
    public static Collection appendAll(Collection target, Object[] items) {
        target.addAll(Arrays.asList(items));
        return target;
    }

    public static Object[] concatArrays(Object[] head, Object... tail) {
        ArrayList aList = new ArrayList(Arrays.asList(head));
        aList.addAll(Arrays.asList(tail));
        // The result has head's runtime array type; when tail is empty the list fits exactly, so
        // toArray refills and returns head itself rather than a new array.
        return aList.toArray(head);
    }

    /**
     * Compares by identity (==), not equals, so an equal but distinct object gives false.
     */
    public static boolean containsSame(List aList, Object o1) {
        for(Iterator iter = aList.iterator(); iter.hasNext();) {
            Object obj = iter.next();
            if(obj == o1 ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats m as a list of groups, each a List. Example: with groups [[a, b]], groupTogether(m,
     * b, c) adds c to that group; when no group holds either object, [obj, obj1] is appended as a
     * new group. Only the first group holding either object changes, so two existing groups are
     * never merged.
     */
    public static void groupTogether(List m, Object obj, Object obj1) {
        List list;
        for(Iterator iter = m.iterator(); iter.hasNext();) {
            list = (List)iter.next();
            if(list.contains(obj)) {
                if(!list.contains(obj1)) {
                    list.add(obj1);
                }
                return;
            }
            if(list.contains(obj1)) {
                list.add(obj);
                return;
            }
        }
        m.add(new ArrayList(Arrays.asList(new Object[] { obj, obj1 })));
    }

    public static ValueSource2 mapWith(ValueSource2 publisher, Transformer2 mapping) {
        return new FunctionPublisher(new MapConverter(publisher, mapping), publisher);
    }

    public static ValueSource2 filterBy(ValueSource2 publisher, ObjectFilter filter) {
        return new FunctionPublisher(new MapFilter(publisher, filter), publisher);
    }

    public static List filterList(ObjectFilter filter, Object[] array) {
        List aList = new ArrayList();
        Object elements[] = array;
        int length = elements.length;
        for(int i = 0; i < length; i++) {
            Object next;
            if(filter.applies(next = elements[i])) {
                ((Collection)aList).add(next);
            }
        }

        return aList;
    }

    public static int[] reverse(int[] array) {
        // Builds a new array and leaves the input unchanged; an empty array gives an empty array.
        int[] reversed = new int[array.length];
        for(int i = 0; i < reversed.length; i++) {
            reversed[i] = array[(array.length - 1) - i];
        }
        return reversed;
    }

    /**
     * Values become keys; when several keys share a value, the entry visited last wins, which
     * depends on the map's iteration order.
     */
    public static Map invertMap(Map mapping) {
        Map invertedMap = new HashMap();
        for(Iterator iter = mapping.entrySet().iterator(); iter.hasNext();) {
            Entry entry = (Entry)iter.next();
            invertedMap.put(entry.getValue(), entry.getKey());
        }
        return invertedMap;
    }

    /**
     * Adds c1 then c2 and returns output itself, so when output is a List any element in both
     * inputs appears twice.
     */
    public static Collection mergeInto(Collection output, Collection c1, Collection c2) {
        output.addAll(c1);
        output.addAll(c2);
        return output;
    }
}
