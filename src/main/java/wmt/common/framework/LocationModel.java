package wmt.common.framework;

/**
 * The model of the physical locations of a terminal and the components found at them.
 */
public interface LocationModel
{
}
