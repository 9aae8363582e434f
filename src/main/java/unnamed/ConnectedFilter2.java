/*
 * Accepts every (RowMap, column) pair unless the row's extraFlag is true, in which case only the
 * UNTAGGED column, compared by identity, passes.
 */
package unnamed;

final class ConnectedFilter2 implements ObjectFilter {

  ConnectedFilter2( final SettingsPanel p )  {
  }

  public final boolean applies( final Object pair ) {
    final portal.publishers.RowMap x = (portal.publishers.RowMap)((Pair)pair)._x;
    // with the flag set only the untagged column applies
    if ( ((Boolean)x.get(ConfigPublisherModel.extraFlag)).booleanValue() ) {
      return ((Pair)pair)._y == wmt.common.components.VlanMode.UNTAGGED ;
    }
    return true;
  }
  
}
