package wmt.common.framework;

import java.util.EventListener;

/**
 * Told of the state changes of a model, such as the component registry's new components, enabled
 * flag or properties.
 */
public interface ModelChangeHandler extends EventListener
{
    void modelChanged(StateChangeEvent changeEvent);
}
