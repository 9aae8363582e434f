package wmt.common.framework;

/**
 * Service that knows the name of the site that the terminal stands at.
 */
public interface SiteModel extends ManagedService
{
    String getSiteName();
}
