/*
 * A RequestFactory that ignores its constructor argument and creates a fresh BackgroundRunner each
 * time getComponentModel is called.
 */
package unnamed;

import wmt.common.components.BackgroundRunner;
import wmt.common.components.Notifier;

final class PlainComponentFactoryAlt
    implements RequestFactory
{
    PlainComponentFactoryAlt(ComponentFactory8 componentfactory8)
    {
    }

    public final Notifier getComponentModel()
    {
        return new BackgroundRunner();
    }
}
