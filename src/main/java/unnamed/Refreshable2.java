package unnamed;

/**
 * Refreshes a component.
 */
public interface Refreshable2
{
    public void refresh();
}
