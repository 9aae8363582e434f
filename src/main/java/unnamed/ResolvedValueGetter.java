/*
 * Computes a value for a scope from the protection info of the scope's framework. Only when the
 * dependency context's addAndCheck accepts the protection manager and protection is enabled does
 * it build models for the second and third keys. It then lets the context find a source for each
 * key and combines their values according to the plan; every other path returns null.
 */
package unnamed;

final class ResolvedValueGetter implements portal.publishers.Evaluator {

  private SlotProtectionManager lookup;

  private Scope source;

  private ModelProvider converter;

  private Handler2 combiner;

  ResolvedValueGetter(SlotProtectionManager lookup, Scope source,
      ModelProvider converter, Handler2 combiner) {

    this.lookup = lookup;

    this.source = source;

    this.converter = converter;

    this.combiner = combiner;
  }

  public final Object evaluate(portal.publishers.DependencyContext lookup2) {

    if (lookup2.addAndCheck(lookup)) {

      ProtectionInfo protection = lookup.getProtectionInfo2(source.getFramework());
      if (!protection.isEnabled())
        return null;

      portal.publishers.ValueSource2 aExpr = converter.provideModel(source.withFramework(protection
          .getSecondKey()));
      portal.publishers.ValueSource2 cExpr = converter.provideModel(source.withFramework(protection
          .getThirdKey()));

      // The built model is passed to find together with its key; the result is what gets combined,
      // not the model itself.
      portal.publishers.ValueSource2 first = (portal.publishers.ValueSource2) lookup2.find(protection.getSecondKey(),
          aExpr);
      portal.publishers.ValueSource2 second = (portal.publishers.ValueSource2) lookup2.find(protection.getThirdKey(), cExpr);

      // Both sources must be found; if either is missing the result is null rather than a partial
      // combination.
      if ((second != null) && (first != null))
        return combiner.apply(protection.getPlan(), first.getValue(), second.getValue());
    }

    return null;
  }
}
