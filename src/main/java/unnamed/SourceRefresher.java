package unnamed;

/**
 * Tells the listeners of a filterable source that the port states it filters have changed, so
 * that they read the filtered slots again.
 */
final class SourceRefresher implements Refreshable3
{
  private final FilterableSource source;

  SourceRefresher(FilterableSource source)
  {
    this.source = source;
  }

  public final void getSources()
  {
    source.publisher.notifyListeners();
  }
}
