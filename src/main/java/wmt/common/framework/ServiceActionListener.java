package wmt.common.framework;

import java.util.EventListener;

/**
 * Hears how the requests made to a service end, through an EventDispatcher.
 */
public interface ServiceActionListener extends EventListener
{
    void serviceActionPerformed(ServiceActionEvent event);
}
