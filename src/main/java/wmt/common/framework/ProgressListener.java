package wmt.common.framework;

/**
 * Hears the progress of a ProgressSource: each StateChangeEvent of kind PROGRESS carries the
 * percentage done.
 */
public interface ProgressListener extends PortalListener
{
}
