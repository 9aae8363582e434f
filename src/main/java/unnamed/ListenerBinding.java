/*
 * Tracks one outstanding value request for a component. addListener wraps the component's model in
 * a Transaction and gets a handle from the handler, and isActive reports whether that handle is
 * still held. handleResult handles the transaction's outcome: it drops the handle once the
 * transaction is complete, then passes either the failure result or the decoded first entry to the
 * listener set by handle.
 */
package unnamed;

final class ListenerBinding implements RequestStrategy {

  final ComponentState componentState;
  ViewControllerForwarder listener;
  StatefulResource request;
  private static boolean assertionsDisabled;
  private static Class componentType;

  static {
    Class cachedType = componentType;
    if (cachedType == null) {
      // The assertion status comes from AiaBoundModel's class and is cached in componentType.
      cachedType = (new AiaBoundModel[0]).getClass().getComponentType();
      componentType = cachedType;
    }
    assertionsDisabled = !cachedType.desiredAssertionStatus();
  }

  public ListenerBinding(ComponentState componentState) {
    this.componentState = componentState;
  }

  public final void handle(ViewControllerForwarder listener) {
    this.listener = listener;
  }

  public final void request(syviza.definition.ObjectDef[] objects, boolean flag, TransactionSender handler) {
    // With assertions enabled every call throws AssertionError; with them disabled it does
    // nothing.
    if (!assertionsDisabled) throw new AssertionError();
  }

  public final boolean isActive() {
    if (request != null) return true;
    return false;
  }

  /**
   * Releases a pending handle before dropping it, whereas deactivate drops it without releasing.
   */
  public final void activate() {
    if (request != null) request.release();
    request = null;
  }

  public final void deactivate() {
    request = null;
  }

  public final boolean isReady() {
    return componentState.isActive();
  }

  public final void addListener(TransactionSender handler) {
    Transaction transaction;
    (transaction = new Transaction()).addEntry(ObjectDefinitionRegistry.createModel(componentState));
    ValueUpdater2 updater = new ValueUpdater2(this);
    LogLevel logLevel = LogLevel.GGET;
    // Editable components use NGET and all others GGET.
    if (componentState.isEditable()) logLevel = LogLevel.NGET;
    // Active components ask for a single value; others ask for componentState.getCount() values.
    if (componentState.isActive())
      request = handler.createHandle(updater, transaction, Multiplicity.single(logLevel));
    else
      request = handler.createHandle(updater, transaction, Multiplicity.limited(logLevel, componentState.getCount()));
  }

  static void handleResult(ListenerBinding binding, Transaction transaction) {
    SnmpErrorStatus result;
    // Clearing request makes isActive false once the transaction is complete. A failure is
    // forwarded as the raw result, without decoding the first entry.
    if ((result = transaction.getResult()).isFinal()) binding.request = null;
    if (result.isError()) {
      binding.listener.forwardEvent(result);
      return;
    }
    binding.listener.forwardValue(
        ObjectDefinitionRegistry.fromResponse((ProtocolObject) transaction.getEntries()[0], binding.componentState.getDefinition()));
  }
}
