/*
 * A published value that can also give a port state for a context id.
 */
package unnamed;

import portal.publishers.PublishedValue2;

public interface ColumnProvider extends PublishedValue2
{
    public PortState getColumn(wmt.common.framework.ContextId contextId);
}
