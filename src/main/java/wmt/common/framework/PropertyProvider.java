package wmt.common.framework;

import unnamed.ItemType;

/**
 * Exposes the item type that publishes this provider's properties.
 */
public interface PropertyProvider {
    
    ItemType getPublisher();
}
