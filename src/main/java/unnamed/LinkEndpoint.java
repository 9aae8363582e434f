/*
 * Represents one end of a TwinRange pair whose position and visibility are held by a shared
 * ItemLayout. The endpoint only forwards reads and writes to that layout, and getPeer finds the
 * opposite end through the pair's first and second fields.
 */
package unnamed;

import java.awt.Point;

/**
 * One of the two endpoints of a {@link TwinRange}; {@link #getPeer()} returns
 * the other one.
 */
public final class LinkEndpoint {
  /**
   * The pair this endpoint belongs to.
   */
  private TwinRange owner;
  /**
   * The layout this endpoint is registered with.
   */
  final ItemLayout engine;

  /**
   * Creates a new LinkEndpoint and registers its pair with the layout.
   * 
   * @param owner
   *          the pair this endpoint belongs to
   * @param engine
   *          a shared layout engine governing this object
   */
  public LinkEndpoint(TwinRange owner, ItemLayout engine) {
    this.owner = owner;
    this.engine = engine;
    // Each endpoint constructed adds its owning pair to the layout.
    this.engine.add(owner);
  }

  /**
   * @return <code>true</code> if the layout reports this endpoint as visible
   */
  public boolean isActive() {
    return engine.isVisible();
  }

  public void activate() {
    engine.setCompact();
  }

  public Point getPosition() {
    return engine.getOrigin();
  }

  public int getIndex() {
    return engine.getYPosition(owner);
  }

  public void setStart(int vid) {
    engine.setOffsetX(vid);
  }

  public void setEnd(int trunk) {
    engine.setOffsetY(trunk);
  }

  /**
   * @return the {@link LinkEndpoint} on the other side of the pair
   */
  public LinkEndpoint getPeer() {
    // Uses identity comparison: returns second for the first endpoint, otherwise first. The assert
    // is checked only when assertions are enabled.
    if (this == owner.first)
      return owner.second;

    assert this == owner.second;
    return owner.first;
  }
}
