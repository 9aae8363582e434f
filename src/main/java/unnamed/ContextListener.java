package unnamed;

import wmt.common.framework.ContextId;

/**
 * Told when the context that the screens show has changed.
 */
public interface ContextListener {

    /** Called with the newly shown context. */
    void onContextChange(ContextId context);
}
