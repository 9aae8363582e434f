/*
 * Exposes one SlotProtectionManager, fetched for the scope and registered with the base service,
 * through the catalog, result and name interfaces. Every lookup delegates to that manager.
 */
package unnamed;

import java.util.Collection;

import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.NameProvider;
import wmt.common.framework.ProtectionType;

/** The data services bundle. */
public final class ServiceBundle extends ServiceBase implements Catalog, ResultProvider, NameProvider
{
  private final SlotProtectionManager manager;

  public ServiceBundle(DataSource source, Scope context)
  {
    super(source, null);
    manager = SlotProtectionManager.getInstance(context);
    register(manager);
  }

  /** Adds the manager to the items the service follows. */
  private void register(SlotProtectionManager item)
  {
    addItems(new portal.publishers.PublishedValue2[] { item });
  }

  /**
   * Builds a fresh array of three publishers for the scope: a circuit migration, a selection state
   * map and a bridged reference replacer. It uses no ServiceBundle instance.
   */
  public static BusinessEventListener[] createServices(Scope context)
  {
    BusinessEventListener[] publishers = new BusinessEventListener[3];
    publishers[0] = new CircuitMigration(SynchChannels.migrationKey(context), Publisher.createPricer(context), SlotProtectionManager.getInstance(context));
    publishers[1] = SelectionStateMap.create(context);
    publishers[2] = new PublisherBridge(new ReferenceReplacer(context));
    return publishers;
  }

  public final Collection listAll()
  {
    return manager.getProtectedPairs();
  }

  public final ProtectionInfo lookup(ContextId ctx)
  {
    return manager.getProtectionInfo2(ctx);
  }

  public final ProtectionType getResult()
  {
    return manager.getProtectionType();
  }

  public final String getName4(ContextId ctx)
  {
    // The name is the label of the same protection info that lookup returns for the context.
    return manager.getProtectionInfo2(ctx).getLabel();
  }
}
