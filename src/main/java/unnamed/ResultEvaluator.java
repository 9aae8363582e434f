/*
 * Yields a BooleanLogic conflict result for one slot from two integer sources it holds, ignoring
 * the operand array. When the count source reads zero, the result is false with no message.
 */
package unnamed;

final class ResultEvaluator implements portal.publishers.Evaluator2 {
  private portal.publishers.ValueSource2 sourceCount;
  private portal.publishers.ValueSource2 sourceIndex;
  private Slot range;
  private syviza.definition.ObjectDef type;

  public final Object evaluate(portal.publishers.ValueSource2 operand[]) {
    IntHolder total = (IntHolder)sourceCount.getValue();
    if (total.intValue() == 0) {
      return new BooleanLogic(false, null);
    }
    IntHolder index = (IntHolder)sourceIndex.getValue();
    // Only an index equal to the slot's number gives true, with a message built from the alarm
    // type's label followed by the conflict suffix.
    if (index.intValue() == range.getNumber()) {
      StringBuffer message = new StringBuffer();
      message.append(ConflictRules.getLabel(type));
      message.append(Messages.conflictSuffix.join());
      return new BooleanLogic(true, message.toString());
    } else {
      return new BooleanLogic(false, null);
    }
  }

  ResultEvaluator(portal.publishers.ValueSource2 count, portal.publishers.ValueSource2 index, Slot port, syviza.definition.ObjectDef alarmType) {
    sourceCount = count;
    sourceIndex = index;
    range = port;
    type = alarmType;
  }
}
