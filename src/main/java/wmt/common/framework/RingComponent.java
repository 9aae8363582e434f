package wmt.common.framework;

/**
 * A logical component that runs a ring over its two channels.
 */
public interface RingComponent extends RingCapableComponent
{
}
