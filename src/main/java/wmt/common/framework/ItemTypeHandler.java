package wmt.common.framework;

import unnamed.ItemType;

/**
 * Receivers of ItemType values implement this type.
 */
public interface ItemTypeHandler {

    /**
     * Method: accept
     * @param type new ItemType to read
     */
    void accept(ItemType type);
}
