package unnamed;

/**
 *  Combines an <code>ItemType</code>, a <code>ContextNumber</code>
 *  and an integer index into a comparable <code>Destination</code>.
 */
public final class Destination implements Comparable {

  private final ItemType endpoint;
  private final ContextNumber target;
  private final int index;
  
  private final int reserved = 0;


  /**
   * Creates a new <code>Destination</code> with the specified
   * endpoint, target and index.
   * 
   * @param endpoint the endpoint.
   * @param target the target.
   * @param index the index.
   */
  public Destination(ItemType endpoint, ContextNumber target, int index) {
    this(endpoint, target, index, 0);
  }


  /**
   * Creates a new <code>Destination</code> with the specified endpoint,
   * target and index; <code>reserved</code> is ignored.
   * 
   * @param endpoint the endpoint.
   * @param target the target.
   * @param index the index.
   * @param reserved ignored.
   */
  public Destination(ItemType endpoint, ContextNumber target, int index, int reserved) {

    //Validate the arguments.
    ContextValidator.requireNonNull(endpoint, target);
    ContextValidator.requireInRange(index, 1, 4);

    this.endpoint = endpoint;
    this.target = target;
    this.index = index;
  }

  /**
   * Returns the endpoint.
   * @return the endpoint.
   */
  public final ItemType getEndpoint() {
    return endpoint;
  }

  /**
   * Returns the target.
   * @return the target.
   */
  public final ContextNumber getTarget() {
    return target;
  }

  /**
   * Returns the index.
   * @return the index.
   */
  public final int getIndex() {
    return index;
  }

  /**
   * Tests for equality.
   * 
   * @param o the object to compare with.
   * @return <code>true</code> if the objects are equal;
   *         <code>false</code> otherwise. 
   */
  public final boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    else if (!(o instanceof Destination)) {
      return false;
    }

    Destination rhs = (Destination) o;
    if(index != rhs.index)
      return false;
    else if(!endpoint.equals(rhs.endpoint))
      return false;
    else if(!target.equals(rhs.target)) 
      return false;
    else if(reserved != rhs.reserved)
      return false;
    else
      return true;
  }

  /**
   * Computes a hash code.
   * 
   * @return the computed hash.
   */
  public final int hashCode() {
    int iHash = endpoint.hashCode();
    int jHash = target.hashCode();

    iHash = (iHash * 29) + jHash;
    iHash = (iHash * 29) + index;
    iHash = (iHash * 29) + reserved;

    return iHash;
  }

  /**
   * Compares with another object.
   * 
   * @param o the object to compare with.
   * 
   * @return a negative number if this object is less than the
   *         other; <code>0</code> if they are equal;
   *         a positive number if this object is greater than the
   *         other or the other is not a <code>Destination</code>.
   */
  public final int compareTo(Object o) {
    if(!(o instanceof Destination)) {
      return +1;
    }
    else {
      Destination rhs = (Destination) o;

      int dDiff;
      if((dDiff = endpoint.compareTo(rhs.endpoint)) == 0) dDiff = target.compareTo(rhs.target);

      if(dDiff == 0) dDiff = index - rhs.index;

      if(dDiff == 0) dDiff = reserved - rhs.reserved;

      return(dDiff);
    }
  }

  /**
   * Returns a human-readable representation of this
   * <code>Destination</code>.
   * 
   * @return the human-readable <code>String</code>.
   */
  public final String toString(){
    return new StringBuffer("[Destination]").append(endpoint).append(" ").append(target).append(" ").append(index).toString();
  }
}
