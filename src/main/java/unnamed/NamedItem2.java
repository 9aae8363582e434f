/*
 * Anything that exposes a name through getName.
 */
package unnamed;

public interface NamedItem2
{
    String getName();
}
