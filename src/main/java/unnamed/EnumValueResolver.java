package unnamed;

import portal.publishers.DependencyContext;
import portal.publishers.Evaluator;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Reads a number and gives the enumeration value that the rule maps it to; while the number is
 * not available, or is no number, the default value is given.
 */
final class EnumValueResolver implements Evaluator {
  private final ValueSource2 scalar;
  private final EnumTable rule;
  private final EnumBase defaultValue;

  EnumValueResolver(Scope scope, ValueSource2 scalar, EnumTable rule, EnumBase defaultValue) {
    this.scalar = scalar;
    this.rule = rule;
    this.defaultValue = defaultValue;
  }

  public final Object evaluate(DependencyContext context) {
    if (!context.addAndCheck(new PublishedValue2[] {scalar})) {
      return defaultValue;
    }
    Object value = scalar.getValue();
    if (!(value instanceof Number)) {
      return defaultValue;
    }
    return rule.lookupOrFallback(((Number) value).intValue());
  }
}
