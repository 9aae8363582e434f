package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An address field of a settings panel, checked by its matcher: the listeners added to it are told
 * each time a valid edit changes the address.
 */
public final class FeatureCombo extends IpAddressField
{
    private final List listeners = new ArrayList();

    public FeatureCombo(ValueMatcher matcher)
    {
        super(matcher);
    }

    /** Shows the given address; the address it shows already (the user's own edit) is kept as typed. */
    public final void setMatcher(ItemType address)
    {
        if (!address.equals(getAddress()))
            setAddress(address);
    }

    public final ItemType getSelectedValue()
    {
        return getAddress();
    }

    public final void addListener(DataListener listener)
    {
        listeners.add(listener);
    }

    protected final void onAddressChanged()
    {
        SourceEvent event = new SourceEvent(this);
        for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
        {
            ((DataListener) i.next()).onDataChanged(event);
        }
    }
}
