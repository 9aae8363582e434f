/*
 * Exposes an object's DialogContext address and accepts Refreshable listeners.
 */
package wmt.common.framework;

import unnamed.DialogContext;

public interface AddressedTarget {
	DialogContext getAddress();
    void addListener(Refreshable listener);
}
