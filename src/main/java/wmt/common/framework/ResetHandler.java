package wmt.common.framework;

/**
 * Puts one value of a screen or model back to its reset state; the restorer that runs the reset
 * is handed in, and a handler that is not applicable is left out.
 */
public interface ResetHandler
{
    void reset(StateRestorer restorer);

    boolean isApplicable();
}
