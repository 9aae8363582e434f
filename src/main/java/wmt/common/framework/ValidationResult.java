package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of validating a value: the value that was checked and the problems found, each a
 * TypedName whose name is the message. The result is valid while it holds no problem; as a
 * ValidityCheckResult its status is the first problem.
 */
public final class ValidationResult extends ValidityCheckResult {

    private final List problems = new ArrayList();

    private Integer value;

    /**
     * Method: add
     * @param problem a problem found; its name is the message shown
     */
    public final void add(final TypedName problem) {
        problems.add(problem);
    }

    public final boolean isValid() {
        return problems.isEmpty();
    }

    /** The first problem found, or null while valid. */
    public final TypedName getStatus() {
        return problems.isEmpty() ? null : (TypedName) problems.get(0);
    }

    /**
     * Method: getMessage
     * @return the messages of the problems, joined by "; ", or an empty text when valid
     */
    public final String getMessage() {
        final StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < problems.size(); i++) {
            if (i > 0) {
                buffer.append("; ");
            }
            buffer.append(((TypedName) problems.get(i)).getName());
        }
        return buffer.toString();
    }

    public final List getProblems() {
        return new ArrayList(problems);
    }

    public final Integer getValue() {
        return value;
    }

    public final void setValue(final Integer value) {
        this.value = value;
    }

    /**
     * Method: reset
     * Drops the problems and the value.
     */
    public final void reset() {
        problems.clear();
        value = null;
    }
}
