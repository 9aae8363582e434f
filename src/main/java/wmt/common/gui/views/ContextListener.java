package wmt.common.gui.views;

/**
 * Told when the context chosen in a list panel has changed; it reads the new choice itself.
 */
interface ContextListener
{
    void contextChanged();
}
