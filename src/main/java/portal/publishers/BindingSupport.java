package portal.publishers;

/**
 * Public final type that adds nothing to PublishedValue.
 */
public final class BindingSupport extends PublishedValue
{
}
