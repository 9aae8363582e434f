/*
 * Marker interface that adds nothing to ManagedService.
 */
package wmt.common.framework;

public interface ServiceHandle extends ManagedService {
}
