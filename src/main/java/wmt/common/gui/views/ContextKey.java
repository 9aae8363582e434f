package wmt.common.gui.views;

/**
 * Key made of a display name and a count.
 */
final class ContextKey {

  private final String name;
  private final int count;

  /**
   * Create a new key object
   *
   * @param view controlling view
   * @param name name to be displayed
   * @param count count associated with the name
   */
  public ContextKey(LinkPluginConfigView2 view, String name, int count) {
    super();
    this.name = name;
    this.count = count;
  }

  /**
   * Return the key's count
   *
   * @return the key's count
   */
  public final int getCount() {
    return count;
  }

  /**
   * {@inheritDoc}
   */
  public final String toString() {
    return name;
  }

  /**
   * {@inheritDoc}
   *
   * @param other {@inheritDoc}
   * @return {@inheritDoc}
   */
  public final boolean equals(Object other) {
    if (!(other instanceof ContextKey)) {
      return false;
    } else {
      ContextKey otherKey = (ContextKey) other;
      // A null name here throws NullPointerException.
      return otherKey.name.equals(name) && otherKey.count == count;
    }
  }

}
