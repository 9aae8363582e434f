package unnamed;

/**
 * Told when the component of a screen has been hidden.
 */
public interface HideHandler
{
    void onHidden(HelpProvider panel);
}
