/*
 * Computes a result from an array of value sources.
 */
package portal.publishers;

public interface Evaluator2
{

    public abstract Object evaluate(ValueSource2 avaluesource2[]);
}
