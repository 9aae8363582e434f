/*
 * A RequestFactory that ignores its constructor argument and returns a new AsyncDispatcher on
 * every getComponentModel call.
 */
package unnamed;

import wmt.common.components.AsyncDispatcher;
import wmt.common.components.Notifier;

final class CkComponentFactory
    implements RequestFactory
{
    CkComponentFactory(ComponentFactory8 componentfactory8)
    {
    }

    public final Notifier getComponentModel()
    {
        return new AsyncDispatcher();
    }
}
