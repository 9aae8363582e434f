package wmt.common.framework;

/**
 * A service of a terminal that other models depend on.
 */
public interface Service extends ManagedService
{
}
