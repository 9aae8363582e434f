/*
 * Declares an indexed table service, itself a ManagedService, whose entries are reached by index
 * as ItemType through several getters, as SortableRecord commands, as RouteData records and as
 * InterfaceType attributes.
 */
package unnamed;

import wmt.common.framework.ManagedService;

public interface DataTable2
    extends ManagedService
{

    public abstract int getCount();

    public abstract void setItem(int index, ItemType item);

    public abstract void insertItem(int index, ItemType item);

    public abstract void setCommand(int index, SortableRecord record);

    public abstract void replaceItem(int index, ItemType item);

    public abstract ItemType getItem(int index);

    public abstract ItemType getElement(int index);

    public abstract SortableRecord getCommand(int index);

    public abstract ItemType getValue(int index);

    public abstract RouteData getRecord(int index);

    public abstract int getLength();

    /**
     * Returns every command at once, while setCommand and getCommand work one index at a time.
     */
    public abstract SortableRecord[] getCommands();

    public abstract ItemType getSecondary(int index);

    public abstract ItemType getTertiary(int index);

    public abstract InterfaceType getAttribute(int index);
}
