package wmt.common.framework;

/**
 * Combines a component publisher with a managed service.
 */
public interface ManagedComponent extends ComponentPublisher, ManagedService {
}
