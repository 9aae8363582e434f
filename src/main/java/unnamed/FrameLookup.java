package unnamed;

/**
 * A service that gives the link mode that holds the frame structure a link mode currently carries
 * its traffic in; models that read it depend on it and hear its changes.
 */
public interface FrameLookup extends wmt.common.framework.ManagedService
{
    Mode getSelection();
}
