package wmt.common.framework;

/**
 * Refetches a model-backed service's model when the components model that it is built from
 * changes.
 */
final class SourceChangeListener implements ModelChangeListener
{
    private final ModelBackedService service;

    SourceChangeListener(ModelBackedService service)
    {
        this.service = service;
    }

    public final void modelChanged(ModelEvent event)
    {
        service.refetch();
    }
}
