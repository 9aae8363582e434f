/*
 * Single-method callback that receives a Visitable target to act on.
 */
package unnamed;

interface Visitor {

	void visit(Visitable target);
}
