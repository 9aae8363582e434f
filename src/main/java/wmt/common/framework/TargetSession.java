package wmt.common.framework;

/**
 * The model of the terminal that a session works on: the terminal's address, dotted.
 */
public interface TargetSession extends ManagedService
{
    String getTarget();
}
