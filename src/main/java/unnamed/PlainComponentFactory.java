/*
 * A RequestFactory that ignores its constructor argument and returns a new BackgroundRunner as the
 * Notifier on every getComponentModel call.
 */
package unnamed;

import wmt.common.components.BackgroundRunner;
import wmt.common.components.Notifier;

final class PlainComponentFactory
    implements RequestFactory
{
    PlainComponentFactory(ComponentFactory8 componentfactory8)
    {
    }

    public final Notifier getComponentModel()
    {
        return new BackgroundRunner();
    }
}
