/*
 * Publisher runnable that collects everything its startup change processing needs at construction.
 * That means the factories, a synch-channel table, the slot protection manager, terminal-scoped
 * service publishers, the client info and a root-scope query on defaultKey. getSources lists all
 * but the query table and client info, and run passes everything to ChangeProcessor.processChanges
 * in a single call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.MutableTable;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.Table;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class StartupTask
    implements PublisherRunnable
{

    public StartupTask(Scope scope)
    {
        context = scope;
        clientInfo = scope.getContext().getClientInfo();
        session = Factories.create(scope);
        connection = SynchChannels.createTable(scope);
        accountInfo = SlotProtectionManager.getInstance(scope);
        extraPublishers = ServiceBundle.createServices(scope.withFramework(ContextId.terminal));
        dataSet = scope.rootScope().queryList(new ObjectDef[] {
            MibDefinitions.defaultKey
        });
    }


    /**
     * The order is session, connection, account info, then the extra publishers in array order.
     */
    public final PublishedValue2[] getSources()
    {
        List list;
        (list = new ArrayList(Arrays.asList(new PublishedValue2[] {
            session, connection, accountInfo
        }))).addAll(Arrays.asList(extraPublishers));
        return (PublishedValue2[])list.toArray(new PublishedValue2[0]);
    }


    public final void run()
    {
        // The client info ContextId is passed as a one-element list.
        ChangeProcessor.processChanges(session, connection, Arrays.asList(new ContextId[] {
            clientInfo
        }), accountInfo, extraPublishers, dataSet, context);
    }


    private final Factories session;
    private final MutableTable connection;
    private final ContextId clientInfo;
    private final SlotProtectionManager accountInfo;
    private final BusinessEventListener extraPublishers[];
    private final Scope context;
    private final Table dataSet;
}
