package wmt.common.framework;

/**
 * An update of a component, as a component listener receives it.
 */
public final class ComponentUpdate {
}
