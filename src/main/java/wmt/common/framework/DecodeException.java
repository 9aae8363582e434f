/*
 * Thrown when a value read from the radio cannot be decoded; it carries the error detail that
 * names the value, the problem and the value kept instead.
 */
package wmt.common.framework;

public class DecodeException extends FieldException
{
    private final ErrorDetail detail;

    public DecodeException(String message, ErrorDetail detail) {
        super(message);
        this.detail = detail;
    }

    public final ErrorDetail getDetail() {
        return detail;
    }
}
