/*
 * The frame structure in which a link mode carries its traffic.
 */
package wmt.common.framework;

public interface Frame
{
}
