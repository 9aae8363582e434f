package unnamed;

/**
 * Describes the functions, converters and encoders behind a publisher for the object tree: a node
 * gives its own description, anything else its class name without the package.
 */
public final class Descriptions {

  private Descriptions() {
  }

  public static String describe(Object o) {
    if (o == null) {
      return "null";
    }
    if (o instanceof DescribedNode) {
      return ((DescribedNode) o).getDescription();
    }
    String name = o.getClass().getName();
    return name.substring(name.lastIndexOf('.') + 1);
  }
}
