package unnamed;

import java.io.IOException;

import portal.publishers.ValueSource2;
import wmt.common.framework.ServerContext;

/**
 * Checks a log-in that the network settings panel asks for against the terminal, and once it
 * succeeds shows the panel again for the security mode its source holds. A cancelled log-in leaves
 * the panel as it is.
 */
final class RetryHandler implements PasswordPrompt
{
    private final NetworkSettingsPanel panel;
    private final ValueSource2 source;

    RetryHandler(NetworkSettingsPanel panel, ValueSource2 source)
    {
        this.panel = panel;
        this.source = source;
    }

    public final boolean check(String userName, char[] userPassword)
    {
        try
        {
            HostConnection host = new HostConnection(ServerContext.getInstance().getBaseUrl(), true, null);
            if (host.authenticate(userName, userPassword) == 0)
                return false;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
        NetworkSettingsPanel.applyVisibility(panel, NetworkSettingsPanel.isSecureMode(panel, source));
        return true;
    }

    public final void clear()
    {
        // Nothing to undo: the panel keeps showing what it showed before the log-in was asked for.
    }
}
