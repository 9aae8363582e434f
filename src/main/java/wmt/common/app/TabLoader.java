/*
 * Gathers the scope's framework context and every ContextId the publisher holds, then resolves
 * each one's descriptor through Mapping. It hands those descriptors to the owner's observer, with
 * the owner's scheduler and a TabPanelBuilder over the same bases and descriptors. With no
 * published value both collections stay empty and the observer is bound to nothing.
 */
package wmt.common.app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;

import unnamed.Mapping;
import unnamed.Refreshable3;
import unnamed.Scope;

import wmt.common.framework.ContextId;

final class TabLoader
implements Refreshable3
{
    private ValueSource2 publisher;
    private Scope resolver;
    private TabHost owner;

    TabLoader(final TabHost owner, final ValueSource2 publisher,
              final Scope resolver)
    {
        super();
        this.owner = owner;
        this.publisher = publisher;
        this.resolver = resolver;
    }

    public final void getSources()
    {
        Map descriptors = new HashMap();
        List bases = new ArrayList();

        if (this.publisher.isPresent())
        {
            bases.add(this.resolver.getFramework());
            bases.addAll((Collection)this.publisher.getValue());
            for (Iterator i = bases.iterator(); i.hasNext(); )
            {
                ContextId next;
                // Descriptors are keyed by context, so a context listed twice keeps one entry yet
                // still appears twice in bases.
                descriptors.put(next = (ContextId)i.next(), Mapping.resolve(this.resolver.withFramework(next)).value());
            }
        }

        this.owner.observer.bindAll((Observable[])descriptors.values().toArray(new Observable[0]), this.owner.scheduler, new TabPanelBuilder(this.owner, this.resolver.getFramework(), bases, descriptors, this.resolver));
    }
}
