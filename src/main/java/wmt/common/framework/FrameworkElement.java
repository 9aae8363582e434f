package wmt.common.framework;

/**
 * Marks the objects that are elements of the model framework: services, toggles and content
 * providers that live in a data source's context.
 */
public interface FrameworkElement
{
}
