package portal.publishers;

import unnamed.Refreshable3;

/**
 * Refresh listener that makes a published value follow another source: the source's value is
 * copied over, and the published value is cleared while the source has none.
 */
final class SourceFollower implements Refreshable3 {
  private final PublishedValue target;
  private final ValueSource2 source;

  SourceFollower(PublishedValue target, ValueSource2 source) {
    this.target = target;
    this.source = source;
  }

  public final void getSources() {
    target.update(source.isEditable() ? source.getValue() : null);
  }
}
