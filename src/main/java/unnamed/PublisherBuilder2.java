package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.PublishedValue2;
import portal.publishers.OperationScalar;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import syviza.definition.ProtocolDefinition;

/**
 * Builds a publisher over the scopes of the hosts found for the
 * context of a <code>Scope</code>.
 */
public final class PublisherBuilder2 {

  private final ContextId contextId;
  private final Factories factories;
  private final SlotProtectionManager protectionManager;
  private final Scope scope;

  /**
   * Creates a new <code>PublisherBuilder</code> for the given
   * <code>Scope</code>.
   * 
   * @param scope the local context.
   */
  public PublisherBuilder2(Scope scope) {

    this.scope = scope;

    factories = Factories.create(scope);
    protectionManager = SlotProtectionManager.getInstance(scope);
    contextId = scope.getContext().getContextId();
  }

  /**
   * Returns the operands this builder depends on.
   * 
   * @return the operands of this composite publisher.
   */
  public final PublishedValue2[] getOperands() {
    return new PublishedValue2[] {factories, protectionManager};
  }

  /**
   * Returns a new publisher over the scopes of the filtered hosts,
   * each with a query timeout of 1000.
   * 
   * @return the built publisher.
   * 
   * @see #getOperands()
   */
  public final ValueSource2 buildPublisher() {

    List inputList2 = HostScanner.filterHosts(contextId, factories, protectionManager);

    Scope scope = this.scope;

    List outputList = new ArrayList();
    for(Iterator iterator = inputList2.iterator(); iterator.hasNext();)
    {
      ContextId frameworkContext = (ContextId) iterator.next();
      outputList.add(scope.withFramework(frameworkContext).queryTimeout(ProtocolDefinition.TIMEOUT, 1000));
    }

    return new OperationScalar(new ScopeAggregator(this, outputList));
  }
}
