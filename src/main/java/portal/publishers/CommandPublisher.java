/*
 * Listener that resets its owner's composite on each refresh, plus two static factories that wrap
 * a table and an object definition as value sources.
 */
package portal.publishers;

import unnamed.Refreshable3;
import syviza.definition.ObjectDef;

public class CommandPublisher implements Refreshable3 {
  private CompositeScalar owner;

  CommandPublisher(CompositeScalar owner) {
    this.owner = owner;
  }

  /**
   * Needs the owner given to the package constructor; with the public no-argument constructor the
   * owner stays null.
   */
  public final void getSources() {
    owner.composite.reset();
  }

  public CommandPublisher() {
  }

  public static ValueSource2 wrapSimple(Table table, ObjectDef objectDef) {
    return new FunctionPublisher(new SizeFunction(objectDef, table), table);
  }

  public static ValueSource2 wrapCached(Table table, ObjectDef objectDef) {
    StringColumn column = new StringColumn(table, objectDef);
    return new OperationScalar(column);
  }
}
