package unnamed;

final class OperandResolver implements ModelProvider {
  private syviza.definition.ObjectDef type;

  /**
   * Supplies the count of objects of this type in the scope.
   */
  public final portal.publishers.Scalar provideModel(Scope scope) {
    portal.publishers.Scalar countMap = scope.queryCount(type);
    return countMap;
  }

  OperandResolver(syviza.definition.ObjectDef objectDef) {
    type = objectDef;
  }
}
