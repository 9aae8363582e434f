package unnamed;

/**
 * Implementations evaluate to a value within a {@link Scope}.
 */
public interface ValueEvaluator
{
  /**
   * Evaluate to get the value.
   *
   * @param scope  The context {@link Scope} to use to evaluate.
   *
   * @return The value.
   */
  public Object evaluate(Scope scope);
}
