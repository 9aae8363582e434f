package wmt.common.framework;

public interface ProtectionModel extends ManagedService
{

    public abstract boolean accepts(ContextId contextid);
}
