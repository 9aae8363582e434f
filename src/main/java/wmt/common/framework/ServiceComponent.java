/*
 * A component that is also a service, built in the context of a data source.
 */
package wmt.common.framework;

public abstract class ServiceComponent extends AbstractService
{
    protected ServiceComponent(DataSource context) {
        super(context);
    }
}
