package unnamed;

/**
 * Takes the context chosen in one of a channel view's two panels as the view's selection, and
 * tells the view's listeners.
 */
final class HubChangeListener implements ChangeListener
{
    private final ConfigPanel3 owner;
    private final InteractionHub hub;

    HubChangeListener(ConfigPanel3 owner, InteractionHub hub)
    {
        this.owner = owner;
        this.hub = hub;
    }

    public final void onChange()
    {
        Object value = hub.getValue();
        if (value instanceof ContextSource)
        {
            owner.setSelection((ContextSource) value);
            // A unit picked from the dropdown's list closes the list.
            owner.scrollHolder.hidePopup(null);
            owner.notifyListeners();
        }
    }
}
