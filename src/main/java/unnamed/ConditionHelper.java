/*
 * Maps each element of a source list through a Mapper into a new list, keeping iteration order.
 * The static helpers build FunctionPublishers: listOf over several sources and mapList over one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

public class ConditionHelper implements Evaluator2 {
    private ValueSource2 source;
    private Mapper mapper;

    ConditionHelper(ValueSource2 source, Mapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    public final Object evaluate(ValueSource2[] inputs) {
        ConditionHelper lhs = this;
        List result = new ArrayList();
        // A new list is built on every call, and its size always equals the size of the input
        // list.
        for (Iterator iter = ((List) lhs.source.getValue()).iterator(); iter.hasNext(); ) {
            Object item = iter.next();
            result.add(lhs.mapper.apply(item));
        }
        return result;
    }

    private ConditionHelper() {
    }

    public static ValueSource2 listOf(ValueSource2... sources) {
        return new FunctionPublisher(new ListOfEvaluator(sources), sources);
    }

    public static ValueSource2 mapList(ValueSource2 source) {
        return new FunctionPublisher(new MapListEvaluator(source), source);
    }
}
