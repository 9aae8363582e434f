/*
 * Finds a scope's table: the registry maps the scope's framework to a field, which the scope's
 * manager resolves.
 */
package unnamed;

final class ColumnLookup implements ColumnSource {

  private FieldQuery registry;

  ColumnLookup(FieldQuery registry) {

    this.registry = registry;
  }

  public final portal.publishers.Table getTable(Scope scope) {

    return scope.getManager().resolveTable(
        registry.fieldFor(scope.getFramework()));
  }
}
