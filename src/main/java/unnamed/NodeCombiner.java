/*
 * Binary operator that joins two expressions into an AddExpression, keeping their order.
 */
package unnamed;

final class NodeCombiner
	implements BinaryOperator
{
	public final Expression apply(
			Expression expression,Expression parent)
	{
		return new AddExpression(expression, parent);
	}
}
