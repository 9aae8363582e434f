package unnamed;

import wmt.common.framework.ContextId;

/**
 * Gives the ports available on a unit, by the unit's context.
 */
interface PortMapFactory {
    PortTableFactory forContext(ContextId unitType);
}
