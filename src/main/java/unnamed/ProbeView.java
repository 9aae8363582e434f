package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.DataSource;
import wmt.common.framework.AlarmComponent;

/**
 * The IP addressing of a terminal's interfaces, as the address screens edit it. Each interface
 * record (found through the subclass's getCells and getCell) has an address, a mask, a RIP mode
 * and whether it is enabled; removed records no longer count as items. The model also holds the
 * default RIP mode, whether addressing is automatic, and the stored panel value. Every edit marks
 * the model modified.
 */
public abstract class ProbeView extends ServiceBase {

    private static final ItemType NO_ADDRESS = ItemType.parse("0.0.0.0");

    private final Map addresses = new HashMap();
    private final Map masks = new HashMap();
    private final Map modes = new HashMap();
    private final Set disabled = new HashSet();
    private final Set removed = new HashSet();
    private RipMode selection;
    private boolean active;
    private boolean modified;
    private Value panel = new Value();

    protected ProbeView(DataSource context, AlarmComponent alarmComponent) {
        super(context, alarmComponent);
    }

    /** The records of all interfaces. */
    public abstract SortableRecord[] getCells();

    /** The record of one interface. */
    public abstract SortableRecord getCell(InterfaceType type);

    /** The record of the interface of the given type. */
    public final SortableRecord findItem(InterfaceType type) {
        return getCell(type);
    }

    /** The records that have not been removed. */
    public final SortableRecord[] getItems() {
        SortableRecord[] cells = getCells();
        List items = new ArrayList();
        for (int i = 0; i < cells.length; i++) {
            if (!removed.contains(cells[i]))
                items.add(cells[i]);
        }
        return (SortableRecord[]) items.toArray(new SortableRecord[items.size()]);
    }

    public final boolean hasItem(SortableRecord item) {
        return item != null && !removed.contains(item) && !disabled.contains(item);
    }

    public final void removeItem(SortableRecord item) {
        if (removed.add(item))
            modified = true;
    }

    public final void setItemEnabled(SortableRecord item, boolean enabled) {
        if (enabled ? disabled.remove(item) : disabled.add(item))
            modified = true;
    }

    /** The interface's address; 0.0.0.0 while none is set. */
    public final ItemType getValueOf(SortableRecord item) {
        ItemType address = (ItemType) addresses.get(item);
        return address == null ? NO_ADDRESS : address;
    }

    public final void setValueOf(SortableRecord item, ItemType address) {
        if (put(addresses, item, address))
            onEdit(item);
    }

    /** The interface's mask; 0.0.0.0 while none is set. */
    public final ItemType getDefaultOf(SortableRecord item) {
        ItemType mask = (ItemType) masks.get(item);
        return mask == null ? NO_ADDRESS : mask;
    }

    public final void setDefaultOf(SortableRecord item, ItemType mask) {
        if (put(masks, item, mask))
            onEdit(item);
    }

    /**
     * Takes the interface's address, mask and RIP mode (null: none of its own) as the terminal
     * holds them; that is no edit.
     */
    protected final void load(SortableRecord item, ItemType address, ItemType mask, RipMode mode) {
        addresses.put(item, address);
        masks.put(item, mask);
        modes.put(item, mode);
    }

    /** The user changed the interface's address, mask or RIP mode; by default nothing more happens. */
    protected void onEdit(SortableRecord item) {
    }

    /** The interface's RIP mode; the default mode while it has none of its own. */
    public final RipMode getSelectionOf(SortableRecord item) {
        RipMode mode = (RipMode) modes.get(item);
        return mode == null ? selection : mode;
    }

    public final void setItemSelection(SortableRecord item, RipMode mode) {
        if (put(modes, item, mode))
            onEdit(item);
    }

    /** The default RIP mode. */
    public final RipMode getSelection() {
        return selection;
    }

    public final void setSelection(RipMode mode) {
        if (mode == null ? selection != null : !mode.equals(selection)) {
            selection = mode;
            modified = true;
        }
    }

    /** Whether a default RIP mode is set. */
    public final boolean isSelected() {
        return selection != null;
    }

    /** Whether addresses are assigned automatically. */
    public final boolean isVisible() {
        return active;
    }

    public final void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            modified = true;
        }
    }

    /** The toolbar is enabled while addresses are set by hand. */
    public final ToolbarMode getToolbar() {
        return active ? ToolbarMode.DISABLED : ToolbarMode.ENABLED;
    }

    /** Whether the model has loaded, so that its values may be shown and edited. */
    public final boolean reportFailure() {
        return done;
    }

    /** Addresses set by hand may be edited; automatic ones may not. */
    public final boolean isLocked() {
        return !active;
    }

    /** The model may not be edited until it has loaded. */
    public final boolean isReadOnly() {
        return !done;
    }

    /** The current addressing as a configuration: each interface with its address and mask. */
    public final ConfigDiff getModel() {
        ConfigDiff config = new ConfigDiff();
        SortableRecord[] items = getItems();
        for (int i = 0; i < items.length; i++)
            config.add(new BindingSpec(items[i].getPayload(), getValueOf(items[i]), getDefaultOf(items[i])));
        return config;
    }

    public final boolean isModified() {
        return modified;
    }

    /** The stored panel value. */
    public final Value getPanel() {
        return panel;
    }

    public final void setPanel(Value value) {
        if (value != null && !value.equals(panel)) {
            panel = value;
            modified = true;
        }
    }

    private boolean put(Map map, SortableRecord item, Object value) {
        Object old = map.put(item, value);
        if (old == null ? value != null : !old.equals(value))
            modified = true;
        return old == null ? value != null : !old.equals(value);
    }
}
