package wmt.common.framework;

/**
 * The configuration of a radio link against which a modulation's threshold is tested.
 */
public final class LinkConfig
{
}
