/*
 * Static factories that turn value sources into derived publishers, plus plain list and predicate
 * helpers. Most factories build a function object over the given sources and hand the same sources
 * to a FunctionPublisher, so the publisher is tied to exactly the sources the function reads. The
 * synchronized variant instead wraps its function in an OperationScalar. The list helpers never
 * change their inputs: subtractLists and concatLists return read-only copies, and the others build
 * fresh lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedSource;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

public final class Filters
{
    /**
     * Shared by every publisher that wrapFilterSynchronized builds, since each one wraps this same
     * object in its own PublishedValue.
     */
    static Object lock = new Object();

    public static ValueSource2 wrapFilter(ValueSource2 valuesource)
    {
        WrapFilterFunction wrapping = new WrapFilterFunction(valuesource);
        return new FunctionPublisher(wrapping, valuesource);
    }

    public static ValueSource2 wrapFilterByMapper(ValueSource2 valuesource, EnumTable enumtable)
    {
        FilterEvaluator mappingfilterwrapper = new FilterEvaluator(valuesource, enumtable);
        return new FunctionPublisher(mappingfilterwrapper, valuesource);
    }

    /**
     * Turns each IntHolder in the list into its table entry, using the table's fallback for any
     * index whose lookup throws EnumLookupException. The result keeps the input's order and size.
     * An element that is not an IntHolder throws ClassCastException.
     */
    public static List mapIndexesWithFallback(List list, EnumTable enumtable)
    {
        List result = new ArrayList();
        Object o;
        // The loop's update clause appends o after each pass through the body, so both lookup
        // results and fallback results land in the list.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); result.add(o))
        {
            IntHolder indexObj = (IntHolder)iterator.next();
            try
            {
                o = enumtable.lookup(indexObj.intValue());
            }
            catch(EnumLookupException ex)
            {
                o = enumtable.fallback(indexObj.intValue());
            }
        }

        return result;
    }

    public static ValueSource2 wrapFilterInverted(ValueSource2 valuesource)
    {
        InvertedFilterFunction wrapping = new InvertedFilterFunction(valuesource);
        return new FunctionPublisher(wrapping, valuesource);
    }

    public static ValueSource2 wrapFilterDistinct(ValueSource2 valuesource)
    {
        DistinctFilterFunction f = new DistinctFilterFunction(valuesource);
        return new FunctionPublisher(f, valuesource);
    }

    public static ValueSource2 wrapFilterLimited(ValueSource2 valuesource, int maxresults)
    {
        LimitedFilterFunction f = new LimitedFilterFunction(valuesource, 2);
        return new FunctionPublisher(f, valuesource);
    }

    public static ValueSource2 combineFilters(List list)
    {
        CombinedFilterFunction f = new CombinedFilterFunction(list);
        // Copies the list's sources into an array so the publisher depends on each of them.
        return new FunctionPublisher(f, (PublishedValue2[])list.toArray(new ValueSource2[0]));
    }

    public static ValueSource2 wrapFilterCounted(ValueSource2 valuesource)
    {
        CountedFilterFunction f = new CountedFilterFunction(valuesource);
        return new FunctionPublisher(f, valuesource);
    }

    public static ValueSource2 andFilters(ValueSource2 valuesource, ValueSource2 valuesource1)
    {
        AndFilterFunction f = new AndFilterFunction(valuesource, valuesource1);
        return new FunctionPublisher(f, valuesource, valuesource1);
    }

    public static ValueSource2 orFilters(ValueSource2 valuesource, ValueSource2 valuesource1)
    {
        OrFilterFunction f = new OrFilterFunction(valuesource, valuesource1);
        return new FunctionPublisher(f, valuesource, valuesource1);
    }

    /** TRUE while the filter applies to any element of the collection the source holds. */
    public static ValueSource2 orFilters(ObjectFilter predicate, ValueSource2 valuesource)
    {
        CollectionEvaluator f = new CollectionEvaluator(predicate, valuesource);
        return new FunctionPublisher(f, valuesource);
    }

    public static ValueSource2 wrapFilterNegated(ValueSource2 valuesource)
    {
        CountedFilterFunction f = new CountedFilterFunction(valuesource);
        return new FunctionPublisher(f, valuesource);
    }

    /**
     * Publishes the first source's list less every element of the second's.
     */
    public static ValueSource2 without(ValueSource2 valuesource, ValueSource2 valuesource1)
    {
        ListsEqualFunction f = new ListsEqualFunction(valuesource, valuesource1);
        return new FunctionPublisher(f, valuesource, valuesource1);
    }

    /**
     * The function gets both the shared lock, wrapped in a new PublishedValue, and the source. The
     * result is an OperationScalar rather than a FunctionPublisher.
     */
    public static ValueSource2 wrapFilterSynchronized(ValueSource2 valuesource)
    {
        PublishedValue publishedvalue = new PublishedValue(lock);
        SynchronizedFilterFunction f = new SynchronizedFilterFunction(publishedvalue, valuesource);
        return new OperationScalar(f);
    }

    public static ValueSource2 wrapFilterWithValue(ValueSource2 valuesource, Object obj)
    {
        ValueFilterFunction f = new ValueFilterFunction(valuesource, obj);
        return new FunctionPublisher(f, valuesource);
    }

    /**
     * Copies the first list and removes every element equal to one in the second, including
     * repeated occurrences. For example, [a, b, a, c] less [a] gives [b, c].
     */
    public static List subtractLists(List list, List list1)
    {
        List result = new ArrayList(list);
        result.removeAll(list1);
        return Collections.unmodifiableList(result);
    }

    /**
     * Appends the second list to a copy of the first and keeps duplicates. For example, [a, b] and
     * [b] give [a, b, b].
     */
    public static List concatLists(List list, List list1)
    {
        List result = new ArrayList(list);
        result.addAll(list1);
        return Collections.unmodifiableList(result);
    }

    /**
     * Passes the arguments to FilterOperator and to the publisher in swapped order, second source
     * first.
     */
    public static ValueSource2 chainFilters(ValueSource2 valuesource, ValueSource2 valuesource1)
    {
        FilterOperator f = new FilterOperator(valuesource1, valuesource);
        return new FunctionPublisher(f, valuesource1, valuesource);
    }

    /**
     * The predicate becomes a constant source and goes in as chainFilters' first argument. As a
     * result, FilterOperator receives the data source first and the predicate second, and the
     * predicate side never changes.
     */
    public static ValueSource2 filterByPredicate(ObjectFilter predicate, ValueSource2 valuesource)
    {
        ValueSource2 publishedvalue = ConstantValue.of(predicate);
        return chainFilters(publishedvalue, valuesource);
    }

    public static ValueSource2 wrapPredicateFilter(ObjectFilter predicate, ValueSource2 valuesource)
    {
        PredicateFilterFunction f = new PredicateFilterFunction(predicate, valuesource);
        return new FunctionPublisher(f, valuesource);
    }

    public static ValueSource2 wrapFilterWithConstant(Object obj, ValueSource2 valuesource)
    {
        ContainsPredicate2 f = new ContainsPredicate2(valuesource, obj);
        return new FunctionPublisher(f, valuesource);
    }

    /**
     * Like chainFilters, passes the two sources on in swapped order.
     */
    public static ValueSource2 chainFiltersReversed(ValueSource2 valuesource, ValueSource2 valuesource1)
    {
        ListMembership f = new ListMembership(valuesource1, valuesource);
        return new FunctionPublisher(f, valuesource1, valuesource);
    }

    public static ValueSource2 wrapFilterCopied(ValueSource2 valuesource)
    {
        CopiedFilterFunction f = new CopiedFilterFunction(valuesource);
        return new FunctionPublisher(f, valuesource);
    }

    /**
     * A null collection counts as empty and gives false. The scan stops at the first element the
     * predicate accepts.
     */
    public static boolean anyApplies(ObjectFilter predicate, Collection collection)
    {
        if(collection == null)
            return false;
        for(Iterator iterator = collection.iterator(); iterator.hasNext();)
        {
            Object obj = iterator.next();
            if(predicate.applies(obj))
                return true;
        }

        return false;
    }

    /**
     * Keeps accepted elements in iteration order. A null collection gives an empty, modifiable
     * list rather than null.
     */
    public static List selectApplies(ObjectFilter predicate, Collection collection)
    {
        List result = new ArrayList();
        if(collection != null)
        {
            for(Iterator iterator = collection.iterator(); iterator.hasNext();)
            {
                Object obj = iterator.next();
                if(predicate.applies(obj))
                    result.add(obj);
            }

        }
        return result;
    }

    /**
     * Publishes whether the collection the source holds has any element.
     */
    public static ValueSource2 isNotEmpty(ValueSource2 valuesource)
    {
        NotEmptyEvaluator f = new NotEmptyEvaluator(valuesource);
        return new FunctionPublisher(f, valuesource);
    }

    /**
     * Publishes the list the source holds with each element mapped.
     */
    public static ValueSource2 map(ValueSource2 valuesource, Mapper mapper)
    {
        ConditionHelper f = new ConditionHelper(valuesource, mapper);
        return new FunctionPublisher(f, valuesource);
    }

    /**
     * Builds the same kind of publisher as map, from a ConditionHelper over the source and the
     * mapper.
     */
    public static ValueSource2 wrapFilterWithCallback(ValueSource2 valuesource, Mapper mapper)
    {
        ConditionHelper f = new ConditionHelper(valuesource, mapper);
        return new FunctionPublisher(f, valuesource);
    }

    /**
     * Reads rows 0 to getRowCount() - 1 in order, and re-reads the row count on each pass.
     */
    public static List listFromAccessor(IndexedSource acc)
    {
        List result = new ArrayList();
        for(int i = 0; i < acc.getRowCount(); i++)
            result.add(acc.getValue(i));

        return result;
    }
}
