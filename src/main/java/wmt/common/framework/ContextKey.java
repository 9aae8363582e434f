package wmt.common.framework;

/**
 * A key that names a context of the terminal and tells how the context is shown; a ContextId is
 * one.
 */
public interface ContextKey extends ContextReference {

    String getDisplayName();
}
