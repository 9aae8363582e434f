package wmt.common.app;

/**
 * The service that runs the processing tasks of a screen; the task factory is built for it.
 */
public final class ProcessingService
{
}
