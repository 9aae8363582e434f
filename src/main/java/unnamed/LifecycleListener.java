package unnamed;

/**
 * Told when the panel that implements it is shown and when it is hidden.
 */
public interface LifecycleListener {

    void onShow();

    void onHide();
}
