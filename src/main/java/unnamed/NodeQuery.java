package unnamed;

import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.ProtectionType;

/**
 * The protection of a node: the contexts it groups, the first of them, how they are protected and
 * whether protection is on.
 */
public interface NodeQuery
{
    boolean contains(ContextId key);

    ContextId getFirstKey();

    List getItems();

    ProtectionType getPlan();

    boolean isEnabled();
}
