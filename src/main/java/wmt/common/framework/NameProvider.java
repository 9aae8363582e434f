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

    /** The name shown for a location that has no name. */
    String DEFAULT_NAME = UNNAMED;

    /** The name shown for a location whose name is empty. */
    String EMPTY_NAME = UNNAMED;

    /** The same name as DEFAULT_NAME. */
    String defaultName = DEFAULT_NAME;

    /**
     * Method: getName4
     * @return String human-readable name at location
     * @param location location to look for
     */
    String getName4(ContextId location);

    /**
     * The name the user gave the location, as getName4 resolves it.
     */
    default String getCustomName(ContextId location) {
        return getName4(location);
    }
}
