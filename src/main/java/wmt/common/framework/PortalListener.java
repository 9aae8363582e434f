/*
 * Hears the state changes that a component such as the application controller sends: each
 * StateChangeEvent names the state that changed and carries its new value.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface PortalListener extends EventListener
{
    void modelChanged(StateChangeEvent event);
}
