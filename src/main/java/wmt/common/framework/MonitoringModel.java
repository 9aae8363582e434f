package wmt.common.framework;

/**
 * The base of the models that monitor other models and tell their own listeners when those
 * change.
 */
public abstract class MonitoringModel extends ModelBase
{
    protected MonitoringModel(DataSource context)
    {
        super(context);
    }
}
