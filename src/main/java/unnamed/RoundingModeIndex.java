/*
 * Fills, once at class load, an int table indexed by each RoundingRule's index() with a fixed case
 * number from 1 (UNNECESSARY) to 8 (HALF_EVEN), so switch code can branch on the table entry.
 */
package unnamed;

// Maps each rounding rule to its case number in switch statements.
final class RoundingModeIndex {
  /**
   * Sized from RoundingRule.all(), so a rule not assigned below keeps the default 0.
   */
  static final int[] $SwitchMap$unnamed$RoundingRule = new int[RoundingRule.all().length];

  static {
    // Each store has its own try, so a NoSuchFieldError for one rule still lets the others be set.
    // If FLOOR failed, CEILING would still map to 4 and HALF_UP to 6.
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingRule.UNNECESSARY.index()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingRule.UP.index()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingRule.DOWN.index()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingRule.CEILING.index()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingRule.FLOOR.index()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingRule.HALF_UP.index()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingRule.HALF_DOWN.index()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingRule.HALF_EVEN.index()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
