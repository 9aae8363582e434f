package wmt.common.framework;

/**
 * Where a circuit's unit comes from. A component that was detected rather than configured has no
 * known line rate.
 */
public final class Origin
{
    /** The line rate given to the circuits of a detected component. */
    public static final LineRate DETECTED = LineRate.UNSPECIFIED;

    private Origin()
    {
    }
}
