/*
 * On getSources, passes the parent panel's refreshValue to valueThree.matches, but only while
 * listValue holds a non-empty string.
 */
package unnamed;

final class NameChangeHandler
  implements Refreshable3
{

  NameChangeHandler( FilterPanel filterPanel ) {
    parent = filterPanel;
  }

  public final void getSources() {
    // The cast assumes that listValue holds a String whenever its value is not null.
    if ( parent.listValue.getValue() != null && !( ( String )parent.listValue.getValue() ).equals( "" ) ) {
      parent.valueThree.matches( parent.refreshValue.getValue() );
    }
  }

  private FilterPanel                            parent;

}
