package wmt.common.framework;

/**
 * A support module of one context of the terminal: a service named after its context, available
 * while its service is.
 */
public abstract class BaseModule extends AbstractService
{
    protected BaseModule(ContextId context)
    {
        super(new NamedDataSource(String.valueOf(context)));
    }

    public boolean isAvailable()
    {
        return isServiceAvailable();
    }
}
