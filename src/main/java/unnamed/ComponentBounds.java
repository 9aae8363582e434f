/*
 * Measures a component against a container using ValidatedRowPredicate.boundsWithin. The
 * component's own rectangle gives its centre and size, and the rectangle of its ancestor that is a
 * direct child of the container gives the four edges. The constructor fills the public fields
 * once, and getBounds combines them.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

/**
 * The bounds of a component relative to a container, together with the bounds of the
 * ancestor of the component that is a direct child of that container.
 */
public class ComponentBounds {
  
  /** The width of the component. */
  public int width = 0;
  
  /** 
   * The left bound of the direct child of the container. 
   * If there is none, this is the center X.
   */
  public int left = 0; 
  
  /** 
   * The right bound of the direct child of the container. 
   * If there is none, this is the center X.
   */
  public int right = 0;
  
  /** The center x of the component relative to the container. */
  public int centerX = 0;
  
  /** The center y of the component relative to the container. */
  public int centerY = 0;
  
  /** The top bound of the direct child of the container. If there is none, this is the center Y. */
  public int top = 0;
  
  /** The bottom bound of the direct child of the container. If there is none, this is the center Y. */
  public int bottom = 0; 
  
  /** The height of the component. */
  private int height = 0;

  /** 
   * Computes the bounds of a component relative to a container.
   * @param container the reference container.
   * @param enclosing the component.
   */
  public ComponentBounds( final Container container, final Component enclosing ) {
    final Rectangle bounds = ValidatedRowPredicate.boundsWithin( container, enclosing );

    // Centres use integer division, so x 10 and width 31 give centerX 10 + 15 = 25.
    centerX = bounds.x + bounds.width / 2;
    centerY = bounds.y + bounds.height / 2;
    
    //save away the width and the height
    width = bounds.width;
    height = bounds.height;
    
    //find the ancestor that is a direct child of the container; otherwise, result will be center points.
    Component junior = enclosing;
    // The walk starts at the component itself, so a component whose parent is the container is its
    // own direct child.
    while ( junior.getParent() != container )
    {
      junior = junior.getParent();
      // A null parent means the container is not an ancestor; all four edges then collapse to the
      // centre point.
      if ( junior == null )
      {
        left = centerX;
        right = centerX;
        top = centerY;
        bottom = centerY;
        return;
      }
    }
    final Rectangle childBounds = ValidatedRowPredicate.boundsWithin( container, junior );
    left = childBounds.x;
    top = childBounds.y;
    right = childBounds.x + childBounds.width;
    bottom = childBounds.y + childBounds.height;
  }

  /**
   * Return a rectangle at the left and top bounds with the component's width and height.
   * @return Rectangle
   */
  public final Rectangle getBounds() {
    // The origin comes from the direct child, or from the centre when there is none, while the
    // size is the component's own.
    return new Rectangle( left, top, width, height );
  }

  private ComponentBounds() {}
}
