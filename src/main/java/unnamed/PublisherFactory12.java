/*
 * A ColumnBinder that returns a new AuxPluginSync for each Scope passed to bind.
 */
package unnamed;

import portal.publishers.ColumnBinder;
import portal.publishers.PublisherRunnable;

public final class PublisherFactory12
    implements ColumnBinder
{

    public final PublisherRunnable bind(Scope scope)
    {
        return new AuxPluginSync(scope);
    }

}
