package unnamed;

/**
 * Gives the selection that holds the frame structure a link mode currently carries its traffic in.
 */
public interface FrameLookup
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
