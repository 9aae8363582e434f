/*
 * Mutable route entry holding a destination, mask, interface and next hop, all required to be
 * non-null at construction. The two shorter constructors fill in address defaults. Equality and
 * hashing use all four fields, so an entry stored as a hash key must not be changed through its
 * setters while it is stored.
 */
package unnamed;

public final class RouteData {

  private ItemType mask;
  private ItemType destination;
  private SortableRecord interfaceRef;
  private ItemType nextHop;

  public RouteData(SortableRecord newInterface, ItemType newHop) {
    this(new ItemType("0.0.0.0"), new ItemType("0.0.0.0"), newInterface, newHop);
  }

  public RouteData(SortableRecord newInterface) {
    this(new ItemType("0.0.0.0"), new ItemType("255.255.255.255"), newInterface, ItemType.valueOf("0.0.0.0"));
  }
    
    
  public RouteData(ItemType dest, ItemType newMask, SortableRecord newInterface, ItemType newHop) {
    // All four arguments are checked before any field is set. The setters skip this check, while
    // equals and hashCode dereference every field.
    ContextValidator.requireNonNull(dest, newMask, newInterface, newHop);

    this.destination = dest;
    this.mask = newMask;
    this.interfaceRef = newInterface;
    this.nextHop = newHop;
  }

  public final ItemType getDestination() {
    return destination;
  }

  public final ItemType getMask() {
    return mask;
  }

  public final SortableRecord getInterface() {
    return interfaceRef;
  }

  public final ItemType getNextHop() {
    return nextHop;
  }

  public final void setDestination(ItemType newDest) {
    this.destination = newDest;
  }

  public final void setMask(ItemType newMask) {
    this.mask = newMask;
  }

  public final void setInterface(SortableRecord newInterface) {
    this.interfaceRef = newInterface;
  }

  public final void setNextHop(ItemType newHop) {
    this.nextHop = newHop;
  }

  public final String toString() {
    return new StringBuffer()
        .append("RouteData[")
        .append(this.destination)
        .append("; ")
        .append(this.mask)
        .append("; ")
        .append(this.interfaceRef)
        .append("; ")
        .append(this.nextHop)
        .append(" ]")
        .toString();
  }

    public final boolean isDefaultRoute() {
        if (isZeroAddress(this.destination) && isZeroAddress(this.mask)) {
            return true;
        }
        return false;
    }


  // returns true if IP address is 0.0.0.0
  private static boolean isZeroAddress (ItemType address) {
      return ItemType.valueOf("0.0.0.0").equals(address);
  }

    public final boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof RouteData))
            return false;

        RouteData other = (RouteData) o;

        if (!this.destination.equals(other.destination)) {
            return false;
        }

        if (!this.interfaceRef.equals(other.interfaceRef)) {
            return false;
        }

        if (!this.nextHop.equals(other.nextHop)) {
            return false;
        }

        if (!this.mask.equals(other.mask)) {
            return false;
        }
        
        return true;
    }

    public final int hashCode() {
        int result;
        // Folds the fields with multiplier 29 in the order destination, mask, interface, next hop,
        // giving ((d*29+m)*29+i)*29+h. This covers the same four fields that equals compares.
        result = 29 * destination.hashCode() + mask.hashCode();
        result = 29 * result + interfaceRef.hashCode();
        result = 29 * result + nextHop.hashCode();
        return result;
    }

}
