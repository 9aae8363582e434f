/*
 * A service in a data source's context that builds models and hands them out; getModels gives
 * the model-tree nodes among the models added, in the order they were added.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ModelService extends AbstractService
{
    private final List models = new ArrayList();

    protected ModelService(DataSource context) {
        super(context);
    }

    protected final synchronized void addModel(Object model) {
        models.add(model);
    }

    public final synchronized ModelNode[] getModels() {
        List nodes = new ArrayList();
        for (Iterator it = models.iterator(); it.hasNext();) {
            Object model = it.next();
            if (model instanceof ModelNode)
                nodes.add(model);
        }
        return (ModelNode[]) nodes.toArray(new ModelNode[nodes.size()]);
    }
}
