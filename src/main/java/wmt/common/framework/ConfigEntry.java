/*
 * One named configuration entry, such as a port's protection settings or a partner type: whether
 * it is an alternate one (fixed when it is made), whether it is enabled, its priority and its
 * weight. Entries order by priority, then weight; an entry without a name is not shown, and a
 * disabled one shows the unchecked icon. Labels show the name with the primary or secondary value.
 */
package wmt.common.framework;

import javax.swing.Icon;

import unnamed.LocalizedText;
import wmt.common.gui.utilities.Icons;

public final class ConfigEntry implements Comparable, ItemType
{
    private final String name;

    private final boolean alternate;

    private boolean enabled;

    private int priority;

    private int weight;

    public ConfigEntry(String name, boolean alternate) {
        this.name = name;
        this.alternate = alternate;
    }

    public final String getName() {
        return name;
    }

    public final synchronized boolean getEnabled() {
        return enabled;
    }

    public final synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final synchronized int getPriority() {
        return priority;
    }

    public final synchronized void setPriority(int priority) {
        this.priority = priority;
    }

    public final synchronized int getWeight() {
        return weight;
    }

    public final synchronized void setWeight(int weight) {
        this.weight = weight;
    }

    public final boolean isAlternate() {
        return alternate;
    }

    public final boolean isVisible() {
        return name != null && name.length() > 0;
    }

    public final Icon getIcon() {
        return getEnabled() ? Icons.CHECKED.getIcon() : Icons.UNCHECKED.getIcon();
    }

    public final String formatPrimary(Object value) {
        return name + " " + LocalizedText.primary.join() + ": " + value;
    }

    public final String formatSecondary(Object value) {
        return name + " " + LocalizedText.secondary.join() + ": " + value;
    }

    /**
     * The own item and the partner in their roles: the own one is the secondary of an alternate
     * entry, else the primary.
     */
    public final String describe(String partner, String own) {
        return alternate ? formatPrimary(partner) + "\n" + formatSecondary(own) : formatPrimary(own) + "\n" + formatSecondary(partner);
    }

    public final int compareTo(Object other) {
        ConfigEntry that = (ConfigEntry) other;
        if (getPriority() != that.getPriority())
            return getPriority() < that.getPriority() ? -1 : 1;
        if (getWeight() != that.getWeight())
            return getWeight() < that.getWeight() ? -1 : 1;
        return 0;
    }

    public String toString() {
        return name;
    }
}
