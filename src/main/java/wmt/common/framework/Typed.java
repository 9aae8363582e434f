package wmt.common.framework;

/**
 * Anything that has a value type.
 */
public interface Typed
{
    ValueType getType();
}
