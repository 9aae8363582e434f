package unnamed;

import wmt.common.app.Launcher;

/**
 * Handles the partner terminal's address by opening a new session to it.
 */
public class PTHandler implements ItemHandler
{
    public void handle(ItemType address)
    {
        Launcher.launch(address);
    }
}
