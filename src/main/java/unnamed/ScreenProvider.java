package unnamed;

/**
 * Builds the screen that a screen key names, or null for a key it does not know.
 */
public interface ScreenProvider {
   HelpProvider createScreen(String key);
}
