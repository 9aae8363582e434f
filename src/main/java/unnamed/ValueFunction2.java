/*
 * A function that computes a double from a Model and a double input.
 */
package unnamed;

public interface ValueFunction2 {

    double evaluate(wmt.common.components.Model model, double d);
}
