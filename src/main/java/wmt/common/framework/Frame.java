/*
 * The frame structure in which a link mode carries its traffic. Its value (longValue) is the rate
 * of one line in bits per second, so that amounts of traffic can be counted in its lines.
 */
package wmt.common.framework;

public interface Frame extends Quantity, RateScale
{
    /**
     * The name of the frame structure, such as "E1", as it follows a count of lines.
     */
    String getName();
}
