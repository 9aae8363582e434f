package unnamed;

import java.util.EventListener;

/**
 * Listener interface that receives each ResultEvent through onEvent.
 */
public abstract interface PortEventListener extends EventListener
{

	public abstract void onEvent(ResultEvent resultevent);
}
