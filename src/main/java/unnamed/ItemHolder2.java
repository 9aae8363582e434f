package unnamed;

import wmt.common.framework.DataProvider;

/**
 * Interface for classes that hold a selected value item out of a set of
 * items.
 */
public interface ItemHolder2 extends DataProvider {

    /**
     * Set the given value item. Actual interpretation of this item is
     * left to the implementor.
     *
     * @param item The value item to set.
     */
    public void setItem(PortMode item);

    /**
     * Gets the value item represented by this holder. Actual
     * interpretation of this item is left to the implementor.
     *
     * @return The set value item or <b>null</b>.
     */
    public PortMode getItem();

    /**
     * Get the items managed by this object.
     *
     * @return The items managed by this object.
     */
    public PortMode[] getItems();
}
