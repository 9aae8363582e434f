package wmt.common.app;

/**
 * Told by WmtFinder of each terminal that answers discovery, and of a failure to listen.
 */
public interface DiscoveryCallback
{
    void terminalFound(TerminalInfo info);

    void discoveryError();
}
