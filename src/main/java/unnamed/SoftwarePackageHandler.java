package unnamed;

/**
 * The owner of a software package chooser, that the package file filter is made for. The filter
 * asks nothing of it.
 */
public final class SoftwarePackageHandler
{
}
