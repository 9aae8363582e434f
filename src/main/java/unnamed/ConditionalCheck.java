package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedValue2;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.ValueSource2;

/**
 * An operator that reports a failed check when the first value is zero
 * and the second is not.
 *
 */
public final class ConditionalCheck implements Operation {

  private final ValueSource2 first;
  private final ValueSource2 second;
  private final ValueSource2 third;

  /**
   * Creates a new <code>ConditionalCheck</code>; the third operand is
   * always left empty.
   *
   * @param flag the first operand
   * @param diagnostic the second operand
   * @param primaryId ignored
   */
  private ConditionalCheck(ValueSource2 flag, ValueSource2 diagnostic, ValueSource2 primaryId) {

    this.first = flag;
    this.second = diagnostic;
    third = null;
  }

  /**
   * Returns a publisher of the check of the value computed from
   * <code>flag</code> and <code>diagnostic</code> against <code>conditional</code>.
   *
   * @param flag      the qualifying flag
   * @param diagnostic       the diagnostic
   * @param conditional the second operand
   *
   * @return a new publisher
   */
  public static ValueSource2 of(ValueBinding flag, EnumBase diagnostic,
    ValueSource2 conditional) {

    return
      new OperationScalar(
        new ConditionalCheck (
          new FunctionPublisher(
            new ValueFunction3(diagnostic, flag),
            flag),
          conditional,
          null));
  }

  /**
   * Returns a publisher of the check of <code>flag</code> against
   * <code>diagnostic</code>.
   *
   * @param flag      the first operand
   * @param diagnostic       the second operand
   *
   * @return a new publisher
   */
  public static ValueSource2 of(ValueSource2 flag,
    ValueSource2 diagnostic) {

    return
      new OperationScalar(new
        ConditionalCheck(flag, diagnostic, null));
  }

  /**
   * Returns the non-null operands.
   *
   * @return an array of the operands.
   */
  public final PublishedValue2[] getOperands() {
    return (PublishedValue2[]) CollectionUtils.removeNulls(new PublishedValue2 [] { this.first, this.second, this.third});
  }

  /**
   * Does nothing.
   */
  public final void inverse(Object object) {
  }

  /**
   * Returns a failed result if the first value is zero while the
   * second is not, and a successful one otherwise.
   */
  public final Object operate() {
    if(((IntHolder) this.first.getValue()).intValue() == 0 && ((IntHolder) this.second.getValue()).intValue() != 0) {
      return new BooleanLogic( false, LocalizedText.conflictingDiagnosticOn.format( new String[] {} ) );
    }
    else {
      return new BooleanLogic( true, null );
    }
  }
}
