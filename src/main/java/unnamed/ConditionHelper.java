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
import portal.publishers.RowList2;
import portal.publishers.ValueSource2;

public class ConditionHelper implements Evaluator2 {
    private ValueSource2 source;
    private Mapper mapper;

    ConditionHelper(ValueSource2 source, Mapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    public final Object evaluate(ValueSource2[] inputs) {
        List result = new ArrayList();
        // A new list is built on every call, and its size always equals the size of the input
        // list.
        for (Iterator iter = ((List) this.source.getValue()).iterator(); iter.hasNext(); ) {
            Object item = iter.next();
            result.add(this.mapper.apply(item));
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

    /**
     * TRUE while every source is TRUE; with two sources, while both are.
     */
    public static ValueSource2 combine(ValueSource2... sources) {
        return LogicalAnd.all(sources);
    }

    /**
     * TRUE while at least one of the two sources is TRUE.
     */
    public static ValueSource2 anyOf(ValueSource2 first, ValueSource2 second) {
        return new FunctionPublisher(new AnyTrue(), first, second);
    }

    /**
     * TRUE while every row of the list holds TRUE, so also for an empty list.
     */
    public static ValueSource2 wrap(RowList2 rows) {
        return new FunctionPublisher(new AllRowsTrue(rows), rows);
    }

    private static final class AnyTrue implements Evaluator2 {
        public final Object evaluate(ValueSource2[] inputs) {
            for (int i = 0; i < inputs.length; i++) {
                if (Boolean.TRUE.equals(inputs[i].getValue())) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }
    }

    private static final class AllRowsTrue implements Evaluator2 {
        private final RowList2 rows;

        AllRowsTrue(RowList2 rows) {
            this.rows = rows;
        }

        public final Object evaluate(ValueSource2[] inputs) {
            for (int i = 0; i < rows.getRowCount(); i++) {
                if (!Boolean.TRUE.equals(rows.getValue(i))) {
                    return Boolean.FALSE;
                }
            }
            return Boolean.TRUE;
        }
    }
}
