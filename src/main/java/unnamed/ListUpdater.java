/*
 * Rebuilds the set of observed keys for a list context. The protection source is always observed,
 * and the scope's context id is expanded into one new table per simple id; each table is
 * registered in the context's table list and observed by the table observer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListUpdater implements Refreshable3 {
    private ListContext context;

    ListUpdater(ListContext context) {
        this.context = context;
    }

    public final void getSources() {
        // Clearing first keeps the table list in step with the keys set below.
        context.tables.clear();
        ArrayList list;
        (list = new ArrayList()).add(new portal.publishers.ObserverKey(context.protection, context.protectionObserver));

        collectPublishers(context.scope.getContextId(), list);
        context.observer.setKeys(list);
    }

    private void collectPublishers(wmt.common.framework.ContextId id, List list) {
        // A composite id recurses into its second and third keys only when protection is available
        // and enabled for that id; otherwise it adds nothing.
        if (id.isComposite()) {
            if (context.protection.isAvailable()) {
                ProtectionInfo info;
                if ((info = context.protection.getInfo(id)).isEnabled()) {
                    collectPublishers(info.getSecondKey(), list);
                    collectPublishers(info.getThirdKey(), list);
                }
                return;
            }
        } else {
            Scope scope = context.scope.forContext(id);
            portal.publishers.PublishedTable3 table = (portal.publishers.PublishedTable3) context.tableFactory.create(scope);
            context.tables.add(table);
            list.add(new portal.publishers.ObserverKey(table, context.tableObserver));
        }
    }

    public ListUpdater() {
    }

    public static Refreshable create(Scope scope, SlotProtectionManager protectionManager, ColumnSource columns)
    {
        // Returns the ListContext itself as the Refreshable.
        return new ListContext(scope, protectionManager, columns);
    }
}
