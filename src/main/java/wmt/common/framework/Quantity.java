package wmt.common.framework;

/**
 * An amount, such as an elapsed time or a frame length, read as a long.
 */
public interface Quantity
{
    long longValue();
}
