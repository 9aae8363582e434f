/*
 * Holds two columns together as one immutable pair of references.
 */
package unnamed;

import portal.publishers.Column;

public final class PublisherPair {

  public final Column first;
  public final Column second;

  public PublisherPair(Column c1, Column c2) {
    first = c1;
    second = c2;
  }
}
