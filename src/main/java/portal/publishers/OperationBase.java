/*
 * Base for operations whose operands are found per context id. The constructor resolves each id of
 * the factories in the scope and converts the result. It keeps each non-null result twice: as the
 * raw operand and as a value source. operate builds a map from each context id to the converter's
 * value for its operand. getOperands returns the wrapped sources. Equality and hash code depend
 * only on the class and the set of context ids.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Factories;
import unnamed.Scope;
import wmt.common.framework.ContextId;

/**
 * The base class for operations.
 */
public abstract class OperationBase implements Operation {
    private Map operandMap = new HashMap();
    private Map sourceMap = new HashMap();
    private final ValueConverter converter;

    public OperationBase(Scope con, Factories ctxs, ValueConverter conv) {
        converter = conv;
        ContextId context;
        PublishedValue2 value;
        for (Iterator iter = ctxs.getContextIds().iterator(); iter.hasNext();) {
            // Ids whose converted value is null are skipped, so neither map gets an entry for
            // them.
            if ((value = conv.convert(con.resolve(context = (ContextId)iter.next()))) != null) {
                sourceMap.put(context, PublishedTable2.wrap(value));
                operandMap.put(context, value);
            }
        }
    }

    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        // Operand values are not compared, so two operations of one class over the same ids are
        // equal.
        return sourceMap.keySet().equals(((OperationBase)o).sourceMap.keySet());
    }
    public int hashCode() {
        return sourceMap.keySet().hashCode();
    }

    /**
     * Compute this operation on the current values.
     */
    public Object operate() {
        Map result = new HashMap();
        for (Iterator iter = sourceMap.keySet().iterator(); iter.hasNext();) {
            ContextId ctx = (ContextId)iter.next();
            result.put(ctx, converter.fromOperand((PublishedValue2)operandMap.get(ctx)));
        }
        return result;
    }

    /**
     * Return the operands to this operation.
     */
    public PublishedValue2[] getOperands() {
        List values = new ArrayList();
        for(Iterator sources = sourceMap.values().iterator(); sources.hasNext();) {
            values.add((ValueSource2) sources.next());
        }
        // The order follows the HashMap's iteration, not the order of the factories' context ids.
        return (ValueSource2[])values.toArray(new ValueSource2[0]);
    }
}
