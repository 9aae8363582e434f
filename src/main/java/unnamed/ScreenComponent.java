package unnamed;

/**
 * A component that a component factory builds for one model object of a screen.
 */
public interface ScreenComponent {
}
