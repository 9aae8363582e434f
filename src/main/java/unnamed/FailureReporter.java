package unnamed;

/**
 * Reports the failure state of a model, or FailureCode.NOT_AVAILABLE while that state is not known.
 */
public interface FailureReporter
{
    wmt.common.framework.FailureCode reportFailure();
}
