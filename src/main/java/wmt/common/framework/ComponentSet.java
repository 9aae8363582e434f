package wmt.common.framework;

/**
 * The set of logical components that a components model holds, as its COMPONENTS changes carry
 * it.
 */
public interface ComponentSet
{
}
