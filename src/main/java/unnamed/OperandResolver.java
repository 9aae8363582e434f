/*
 * Model provider that answers with the scope's count query for the object definition given at
 * construction.
 */
package unnamed;

final class OperandResolver implements ModelProvider {
  private syviza.definition.ObjectDef type;

  public final portal.publishers.ValueSource2 provideModel(Scope scope) {
    return scope.queryCount(type);
  }

  OperandResolver(syviza.definition.ObjectDef objectDef) {
    type = objectDef;
  }
}
