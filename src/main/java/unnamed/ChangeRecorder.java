/*
 * Callback interface that takes a lock type, an integer index and an EnumBase target on each
 * visit.
 */
package unnamed;

public interface ChangeRecorder
{
  void visit(LockType lockType, int index, EnumBase target);
}
