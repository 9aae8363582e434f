package wmt.common.framework;

/**
 * The application's main window.
 */
public interface ApplicationFrame {
}
