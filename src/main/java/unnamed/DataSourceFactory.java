/*
 * A managed service that prepares a named item group from model nodes.
 */
package unnamed;

import wmt.common.framework.ManagedService;
import wmt.common.framework.ModelNode;

public interface DataSourceFactory extends ManagedService {
    NamedItemGroup prepare(ModelNode[] nodes);
}
