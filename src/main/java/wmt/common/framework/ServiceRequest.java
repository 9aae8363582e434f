/*
 * A request that a ServiceRegistrar tracks until it is served. The requests that are also
 * ManagedServices are asked to register the registrar's target, and the registrar counts them
 * done as each one reports that it is ready.
 */
package wmt.common.framework;

public interface ServiceRequest
{
}
