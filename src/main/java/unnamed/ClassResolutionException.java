/*
 * Unchecked exception whose message is the given text, followed by " in " and the class.
 */
package unnamed;

public final class ClassResolutionException
    extends RuntimeException
{

    public ClassResolutionException(Class cls, String s)
    {
        super((new StringBuffer()).append(s).append(" in ").append(cls).toString());
    }
}
