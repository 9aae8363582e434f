/*
 * Error reporting switched off: the text accessors return null, isEmpty is false, isDisabled true
 * and isEnabled false, while printError writes the stack trace to standard error.
 */
package unnamed;

public final class ErrorReporter {
    private static boolean flag = false;

    public final char[] getChars() {
        return null;
    }

    public final String getText()
    {
        return null;
    }

    public static boolean isDisabled()
    {
        return true;
    }

    public final boolean isEmpty()
    {
        return false;
    }

    // always ends in a NullPointerException
    public final void clearBuffer()
    {
        for(int i = 0; i < ((Object[]) null).length; i++)
            ((char[]) null)[0] = '\0';
    }

    public static void printError(Exception exception)
    {
        exception.printStackTrace();
    }

    public static boolean isEnabled()
    {
        return false;
    }

}
