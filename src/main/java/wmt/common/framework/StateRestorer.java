package wmt.common.framework;

/**
 * Puts a screen back to its state from before the user's changes; each reset handler of the
 * screen is handed the restorer that runs the reset.
 */
public interface StateRestorer
{
}
