package portal.publishers;

/**
 * Public final type that adds nothing to PublishedValue but the name its binders ask with.
 */
public final class BindingSupport extends PublishedValue
{
  /** Whether every bound source has a value, as sourcesReady(). */
  public final boolean isComplete() {
    return sourcesReady();
  }
}
