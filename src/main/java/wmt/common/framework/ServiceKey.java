package wmt.common.framework;

/**
 * The key under which a selected service's value is kept in a selection map.
 */
public interface ServiceKey
{
}
