package unnamed;

/**
 * Base contract of the sources that a user can configure.
 */
public interface BaseSource
{
}
