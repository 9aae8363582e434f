/*
 * Managed service that looks up protection info for a context id and returns a collection of all
 * entries.
 */
package unnamed;

import java.util.Collection;

import wmt.common.framework.ContextId;
import wmt.common.framework.ManagedService;

public interface Catalog extends ManagedService {

    public abstract ProtectionInfo lookup(ContextId cid);

    public abstract Collection listAll();

}
