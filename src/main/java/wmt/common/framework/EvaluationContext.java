/*
 * The context that a combining or binary operation is evaluated in; the operations take it as their first argument.
 */
package wmt.common.framework;

public class EvaluationContext
{
}
