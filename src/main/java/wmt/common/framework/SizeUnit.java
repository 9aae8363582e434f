package wmt.common.framework;

/**
 * A unit that a connection's size is counted in, as a converter from a number of ports to the
 * capacity they carry.
 */
public interface SizeUnit
{
    /** The capacity of the given number of ports, in bps. */
    long toBps(int ports);
}
