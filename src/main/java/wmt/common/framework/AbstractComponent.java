/*
 * The base of the framework's components: a service named by the component's identity, whose
 * subclasses add the component's place in the model tree.
 */
package wmt.common.framework;

public abstract class AbstractComponent extends AbstractService
{
    protected AbstractComponent(DataSource identity) {
        super(identity);
    }

    /** The component's name is its identity's name. */
    public String getName() {
        return context.getName();
    }
}
