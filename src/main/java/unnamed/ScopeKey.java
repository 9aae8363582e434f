package unnamed;

/**
 * A key for a value that a Scope keeps per context (see Scope.execute and Invocation). A plain
 * instance equals only itself, so each holder of a key gets its own entry; subclasses such as
 * ClassKey compare by content.
 */
public class ScopeKey {
}
