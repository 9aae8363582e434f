package wmt.common.framework;

/**
 * A model that can be protected, known by its id.
 */
public interface ProtectableModel extends ManagedService
{
    String getID();

    boolean isProtected();
}
