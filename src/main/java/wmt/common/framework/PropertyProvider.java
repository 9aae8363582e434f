/*
 * Exposes a DialogContext through a single getter.
 */
package wmt.common.framework;

import unnamed.DialogContext;

public interface PropertyProvider {
    
    DialogContext getPublisher();
}
