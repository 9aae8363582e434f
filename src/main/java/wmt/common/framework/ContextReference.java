package wmt.common.framework;

/**
 * Something that names a context of the terminal, as ContextId.fromString reads the name.
 */
public interface ContextReference {

    String getContextName();
}
