package wmt.common.framework;

import wmt.common.gui.utilities.IconResource;

/**
 * A state that is shown by a title, an icon read from its image file and a description; the
 * states that may be chosen are all the states of its kind.
 */
public abstract class DisplayState extends AbstractDisplayItem
{
    protected DisplayState(String title, String iconFile, String description)
    {
        super(title, new IconResource(iconFile), description);
    }

    /** Every state of this kind, in the order shown. */
    protected abstract DisplayItem[] getAllStates();

    protected final DisplayItem[] selectableItems()
    {
        return getAllStates();
    }
}
