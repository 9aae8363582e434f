package unnamed;

/**
 * Told which screen, with its data, a panel asks to be shown.
 */
public interface ScreenObserver {
   void update(ScreenIdentifier screen);
}
