/*
 * Launches the given String wrapped in an ItemType; any other value, null included, triggers the
 * default launch.
 */
package wmt.common.app;

import unnamed.ItemType;
import unnamed.ObjectListener;

public final class RadioHostHandler
implements ObjectListener
{
    public final void onValue(final Object object)
    {
        if (object instanceof String)
        {
            Launcher.launch(new ItemType((String)object));
        }
        else
        {
            Launcher.launchDefault();
        }
    }
}
