package wmt.common.framework;

import unnamed.LocalizedText;
import unnamed.Messages;

/**
 * Defines services that can return the names associated with a ContextId.
 */
public interface NameProvider extends ManagedService {

    /**
     * Resolved once, when the interface is first initialised.
     */
    String UNNAMED = LocalizedText.unnamed.join();

    String READY = Messages.ready.join();

    /**
     * Method: getName4
     * @return String human-readable name at location
     * @param location location to look for
     */
    String getName4(ContextId location);
}
