package unnamed;

/**
 * Helper that a file chooser panel creates alongside its renderers; it holds no state.
 */
public final class ViewHelper {

    public ViewHelper() {
    }
}
