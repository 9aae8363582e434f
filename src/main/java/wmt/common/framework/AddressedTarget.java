package wmt.common.framework;

import unnamed.ItemType;

/**
 * Something reachable at an address that can notify refreshable listeners.
 */
public interface AddressedTarget {
	ItemType getAddress();
    void addListener(Refreshable listener);
}
