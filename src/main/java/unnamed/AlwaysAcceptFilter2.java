/*
 * Validator that accepts any string, null included, and always reports an empty message.
 */
package unnamed;

public final class AlwaysAcceptFilter2 implements StringValidator {

    public final boolean isValid(String s)
    {
        return true;
    }

    public final String getMessage()
    {
        return "";
    }
}
