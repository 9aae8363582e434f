package wmt.common.framework;

/**
 * The unit in which a measured value is given, as a threshold computation reads it.
 */
public final class MeasurementUnit
{
}
