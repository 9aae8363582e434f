package wmt.common.framework;

/**
 * Finds the services of a terminal, all of them or one by its context or name.
 */
public interface ServiceLookup
{
    ModelNode[] getServices();

    ModelNode getService(ContextId contextId);

    ModelNode getServiceByName(String name);

    ModelNode findService(ContextId contextId);
}
