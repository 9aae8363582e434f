package unnamed;

import java.awt.CardLayout;
import java.awt.Container;

/**
 * A card layout in which one card, picked by the name it was added with, is visible at a time.
 */
public final class SingleVisibleLayout extends CardLayout
{
    /**
     * Shows the card added under the name and hides all the others.
     */
    public void showOnly(Container parent, String name)
    {
        show(parent, name);
    }
}
