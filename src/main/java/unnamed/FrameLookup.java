package unnamed;

/**
 * A service that gives the selection that holds the frame structure a link mode currently carries
 * its traffic in; models that read it depend on it and hear its changes.
 */
public interface FrameLookup extends wmt.common.framework.ManagedService
{
    Selection getSelection();

    /**
     * The selected link mode, as far as its frame structure goes.
     */
    interface Selection
    {
        wmt.common.framework.Frame getFrame();
    }
}
