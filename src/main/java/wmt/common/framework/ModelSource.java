package wmt.common.framework;

/**
 * The model of a terminal's logical components as its users follow it: whether it is valid, the
 * listeners told of its changes, and the component that stands at a context.
 */
public interface ModelSource
{
    boolean isModelValid();

    void addListener(ModelChangeListener listener);

    void removeListener(ModelChangeListener listener);

    /** The component at the context, or null when none stands there. */
    ModelNode getNode(ContextId context);
}
