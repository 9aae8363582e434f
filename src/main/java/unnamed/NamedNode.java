package unnamed;

/**
 * A named child of a node of the object tree: shown by its name, with the value below it.
 */
public final class NamedNode implements DescribedNode {

  private final String name;
  private final Object value;

  public NamedNode(String name, Object value) {
    this.name = name;
    this.value = value;
  }

  public final String getDescription() {
    return name;
  }

  public final Object[] getChildren() {
    return new Object[] {value};
  }

  public final String toString() {
    return name + ": " + value;
  }
}
