/*
 * Evaluator that collects the context ids of the components from Factories that pass the filter.
 * It then adds ContextId.idu and ContextId.terminal last, and returns the list as a
 * TableRowsOperand over the given scope, column and column provider. The vars argument is ignored.
 * Each evaluation reads the component list anew, so the result follows the current components.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ComponentInfo;
import unnamed.Factories;
import unnamed.ObjectFilter;
import unnamed.Scope;
import wmt.common.framework.ContextId;

final class ContextListBuilder implements Evaluator2 {
    private Factories factories;
    private ObjectFilter filter;
    private Scope scope;
    private Column column;
    private TableColumnsProvider provider;

    ContextListBuilder(Factories factories0, ObjectFilter filter0, Scope scope0, Column realKey0, TableColumnsProvider columns) {
        factories = factories0;
        filter = filter0;
        scope = scope0;
        column = realKey0;
        provider = columns;
    }

    public final Object evaluate(ValueSource2[] vars) {
        List list = new ArrayList();
        for(Iterator iterator = factories.getComponents().iterator(); iterator.hasNext();) {
            ComponentInfo info = (ComponentInfo)iterator.next();
            if(filter.applies(info))
                list.add(info.getContextId());
        }

        list.add(ContextId.idu);
        list.add(ContextId.terminal);

        return new TableRowsOperand(scope, list, column, provider);
    }
}
