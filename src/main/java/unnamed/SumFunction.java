/*
 * Adds up IntHolder values published by sources and can push a total back onto the first source.
 * evaluate sums every argument, starting from zero. apply subtracts the sum of the remaining
 * arguments from the given total and passes the difference to the first argument's matches.
 */
package unnamed;

public final class SumFunction implements portal.publishers.Evaluator2, portal.publishers.Applier {

  public static portal.publishers.ValueSource2 sumOf(portal.publishers.ValueSource2 one, portal.publishers.ValueSource2 two) {
    return new portal.publishers.FunctionPublisher(new SumFunction(), one, two);
  }

  public final Object evaluate(portal.publishers.ValueSource2 args[]) {
    IntHolder sum = new IntHolder(0.0);
    for (int i = 0; i < args.length; i++) {
      // Each value must be an IntHolder; with no arguments the sum is 0.
      sum = sum.add((IntHolder)args[i].getValue());
    }
    return sum;
  }

  public final void apply(Object total, portal.publishers.ValueSource2 args[]) {
    IntHolder ttotal = (IntHolder)total;
    if (args.length > 0) {
      IntHolder sum = new IntHolder(0.0);
      // The loop starts at index 1 because the first source is the one solved for: with a total of
      // 10 and other sources of 3 and 4, the first is passed 3.
      for (int i = 1; i < args.length; i++) {
        sum = sum.add((IntHolder)args[i].getValue());
      }
      args[0].matches(ttotal.subtract(sum));
    }
  }
}
