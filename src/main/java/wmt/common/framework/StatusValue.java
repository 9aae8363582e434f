/*
 * The status of a table value: fine, or a problem with the text that describes it.
 */
package wmt.common.framework;

public final class StatusValue
{
    private final String problem;

    /**
     * A value without a problem.
     */
    public StatusValue() {
        this.problem = null;
    }

    public StatusValue(String problem) {
        this.problem = problem;
    }

    public StatusValue(StatusValue other) {
        this.problem = other.problem;
    }

    public final boolean isOk() {
        return problem == null;
    }

    public final String toString() {
        return problem == null ? "" : problem;
    }
}
