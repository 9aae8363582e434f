package portal.publishers;

import unnamed.ObjectFilter;
import unnamed.Refreshable3;

/**
 * Refresh listener that binds a choice to the first publisher with a usable value.
 */
public class ChoicePublisher implements Refreshable3
{
  private ChoiceValue choice;
  private ValueSource2[] publishers;

  ChoicePublisher(ChoiceValue choice, ValueSource2[] publishers)
  {
    this.choice = choice;
    this.publishers = publishers;
  }

  public final void getSources()
  {
    // find the first non null editable value
    for (ValueSource2 pub : publishers)
    {
      // Publishers that are not editable or hold null are skipped, so null is never bound here.
      if (!pub.isEditable() || pub.getValue() == null)
      {
        continue;
      }
      // Only the first qualifying publisher wins; later ones are ignored even if they are also
      // usable.
      choice.binding.matches(pub.getValue());
      return;
    }

    // Reached when no publisher qualifies, including an empty array, so the binding is cleared.
    choice.binding.clear();
  }

  public ChoicePublisher()
  {
  }

  /**
   * Chooses a value from {@code a} or {@code b} using the supplied predicate.
   *
   * @param a         the first value
   * @param b         the second value
   * @param predicate the predicate
   * @return a value that chooses between {@code a} or {@code b}
   */
  public static ValueSource2 chooseByPredicate(
    ValueSource2 a,
    ValueSource2 b,
    ObjectFilter predicate)
  {
    // The predicate is wrapped as a constant source so it can be passed as an operand like the two
    // values.
    ValueSource2 p = ConstantValue.wrap(predicate);
    return new OperationScalar(new FilterOperation(b, a, p));
  }

  /**
   * Chooses a value (from a and b) corresponding to the value of the supplied selector.
   *
   * @param a        the first value
   * @param b        the second value
   * @param selector The selector to use to determine which value is used.
   * @return a chooser switch
   */
  public static ValueSource2 chooseByValue(ValueSource2 a, ValueSource2 b, ValueSource2 selector)
  {
    // Operands go to ListSelectOperation in the order b, a, selector.
    return new OperationScalar(new ListSelectOperation(b, a, selector));
  }
}
