/*
 * Reports separately whether the primary side and the secondary side are available.
 */
package wmt.common.framework;

public interface RedundantAvailability {
    
    boolean isPrimaryAvailable();
    
    boolean isSecondaryAvailable();
}
