/*
 * Prints each distinct message to standard error at most once, and only when assertions are
 * enabled for this class.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class OnceLogger
{
    private static Set loggedMessages;

    private static boolean assertionsDisabled;

    public static void logOnce(final String text)
    {
        // A message is recorded even when it is not printed.
        if (!OnceLogger.loggedMessages.contains(text))
        {
            OnceLogger.loggedMessages.add(text);
            // printed only when assertions are enabled
            if (!OnceLogger.assertionsDisabled)
            {
                System.err.println(text);
            }
        }
    }

    static
    {
        OnceLogger.assertionsDisabled = !OnceLogger.class.desiredAssertionStatus();
        OnceLogger.loggedMessages = new HashSet();
    }
}
