/*
 * Fills, once at class load, an int table indexed by each RoundingRule's index() with a fixed case
 * number from 1 (UNNECESSARY) to 8 (HALF_EVEN), so switch code can branch on the table entry.
 */
package unnamed;

// Maps each rounding rule to its case number in switch statements.
final class RoundingModeIndex {
  /**
   * Sized from RoundingMode.values(), so a rule not assigned below keeps the default 0.
   */
  static final int[] $SwitchMap$unnamed$RoundingRule = new int[RoundingMode.values().length];

  static {
    // Each store has its own try, so a NoSuchFieldError for one rule still lets the others be set.
    // If FLOOR failed, CEILING would still map to 4 and HALF_UP to 6.
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingMode.UNNECESSARY.getCode()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingMode.UP.getCode()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingMode.DOWN.getCode()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingMode.CEILING.getCode()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingMode.FLOOR.getCode()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingMode.HALF_UP.getCode()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingMode.HALF_DOWN.getCode()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$RoundingRule[RoundingMode.HALF_EVEN.getCode()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
