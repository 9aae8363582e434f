/*
 * Holds fixed read-only, selectable and removable flags together with a TimeScale view, and adds
 * static array helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * different kinds of view options for the model
 */
public class ViewOptions2 {
  private boolean selectable;
  private boolean readOnly;
  private boolean removable;
  
  private wmt.common.gui.views.TimeScale view;

  /**
   * The no-argument form leaves every flag false and view null, so the options are writable with
   * timeout 60.
   */
  public ViewOptions2() { }
    
  /**
   * readOnly comes before selectable in this parameter list, unlike the field order.
   */
  public ViewOptions2( boolean readOnly, 
                       boolean selectable,
                       boolean removable,
                       wmt.common.gui.views.TimeScale view ) {
    this.view = view;
    this.removable = removable;
    this.selectable = selectable;
    this.readOnly = readOnly;
  }

  public final boolean isWritable() {
    return (readOnly == false);
  }

  public final boolean isReadOnly() {
    return readOnly;
  }

  public final boolean isSelectable() {
    return selectable;
  }

  public final wmt.common.gui.views.TimeScale getView() {
    return view;
  }

  public final int getTimeout() {
    return ( readOnly ? 0 : 60 );
  }
  
  public final boolean isRemovable() {
    return removable;
  }

  /**
   * Combine one or more Object arrays into one Object array.
   * @param a the first Object array
   * @param rest further Object arrays
   * @return Object[]
   */
  public static Object[]/*<Object>*/ concat( Object[] a,
                                           Object[]... rest ) {
    List list = new ArrayList();
    list.addAll( Arrays.asList( a )  );
    for( Object[] e : rest ) {
      list.addAll( Arrays.asList( e )  );
    }
    // toArray(a) returns a itself only when rest adds nothing; otherwise it makes a new array of
    // a's runtime type, e.g. {x} with {y, z} gives a new array of length 3.
    return list.toArray( a );
  }
  
  /** returns true if array contains object */
  public static boolean contains( Object o, Object[] list ) {
    // An empty array returns false; matching calls each element's equals with o as the argument.
    for( final Object t : list ) {
      if ( t.equals( o ) ) {
        return true;
      }
    }
    return false;
  }
}
