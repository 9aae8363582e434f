/*
 * On refresh, pushes a value into the filtered publisher's tracker. When the inner source is
 * editable, its value is pushed; otherwise the stored value is pushed if the filter matches, and
 * the tracker is cleared if it does not.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class ConditionalPublisher implements Refreshable3
{
  private FilteredPublisher source;

  ConditionalPublisher(FilteredPublisher source)
  {
    this.source = source;
  }

  public final void getSources()
  {
    ValueSource2 inner = source.inner;
    if (inner.isEditable())
    {
      source.tracker.matches(inner.getValue());
    }
    else
    {
      if (source.matchesFilter())
      {
        source.tracker.matches(source.value);
      }
      else
      {
        source.tracker.clear();
      }
    }
  }
}
