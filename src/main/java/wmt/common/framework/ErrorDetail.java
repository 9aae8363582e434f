/*
 * The parts of an error message: the name of the value that was wrong, what was wrong with it and
 * the value kept instead, or a single message. An error detail that is only a warning says so.
 */
package wmt.common.framework;

public final class ErrorDetail extends PartList
{
    private final boolean error;

    public ErrorDetail(boolean error, String message) {
        super(message);
        this.error = error;
    }

    public final boolean isError() {
        return error;
    }

    /**
     * For example ("Speed", "unknown (7)", "10") gives the parts Speed, unknown (7) and 10.
     */
    public static ErrorDetail of(String name, String problem, String value) {
        ErrorDetail detail = new ErrorDetail(true, name);
        detail.addSeparator();
        detail.append(new PartList(problem));
        detail.addSeparator();
        detail.append(new PartList(value));
        return detail;
    }

    public static ErrorDetail create(String name, String problem, String value) {
        return of(name, problem, value);
    }
}
