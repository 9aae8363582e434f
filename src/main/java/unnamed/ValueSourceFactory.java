package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

import syviza.definition.MibObjects;

/**
 * Builds the sources through which panels follow the terminal's cached count: one count for each
 * unit the scope covers, missing while the terminal is off line.
 */
public final class ValueSourceFactory {

  private ValueSourceFactory() {
  }

  /**
   * The cached count of each unit of the scope; a protected pair splits into its two units.
   */
  private static ValueSource2[] counts(Scope scope) {
    Scope[] units = scope.splitScopes();
    ValueSource2[] counts = new ValueSource2[units.length];
    for (int i = 0; i < units.length; i++) {
      counts[i] = units[i].queryFirst(MibObjects.portsCachedValue);
    }
    return counts;
  }

  /**
   * The check's answer over the counts, or the fallback's where the check has none. Both are asked
   * on every change, also while the counts are missing, so the fallback can keep the last count.
   */
  public static ValueSource2 create(Scope scope, Evaluator2 check, Evaluator2 fallback) {
    ValueSource2[] counts = counts(scope);
    PublishedValue result = new PublishedValue();
    result.bindArray(counts, new CheckedValue(result, counts, check, fallback));
    return result;
  }

  /**
   * The scope's cached count; it has no value while the terminal does not give one.
   */
  public static ValueSource2 createValueSource(Scope scope) {
    return scope.queryFirst(MibObjects.portsCachedValue);
  }

  /**
   * Publishes the check's answer over the operands, or the fallback's when the check gives none.
   */
  static final class CheckedValue implements Refreshable3 {
    private final PublishedValue result;
    private final ValueSource2[] operands;
    private final Evaluator2 check;
    private final Evaluator2 fallback;

    CheckedValue(PublishedValue result, ValueSource2[] operands, Evaluator2 check, Evaluator2 fallback) {
      this.result = result;
      this.operands = operands;
      this.check = check;
      this.fallback = fallback;
    }

    public final void getSources() {
      Object value = check.evaluate(operands);
      Object standIn = fallback.evaluate(operands);
      if (value == null) {
        value = standIn;
      }
      if (value == null) {
        result.clear();
      } else {
        result.matches(value);
      }
    }
  }
}
