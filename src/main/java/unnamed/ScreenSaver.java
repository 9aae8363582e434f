package unnamed;

/**
 * Marker type of the idle timer task's private constructor; no instance is made.
 */
final class ScreenSaver {
    private ScreenSaver() {
    }
}
