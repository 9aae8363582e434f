package unnamed;

/**
 * Reports the frame a model is bound to, or LineRate.UNSPECIFIED while it is not known.
 */
public interface FailureReporter
{
    wmt.common.framework.LineRate reportFailure();
}
