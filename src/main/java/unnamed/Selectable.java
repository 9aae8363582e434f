package unnamed;

/**
 * A target of an interaction hub: the hub selects it when its value is one the target subscribed
 * to, and highlights it while an item it subscribed to is pointed at.
 */
public interface Selectable
{
    void setSelected(boolean selected);

    void setHighlighted(boolean highlighted);
}
