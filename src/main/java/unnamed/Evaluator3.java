/*
 * Declares an evaluation over a slot key, a mapping, a frequency and a level, whose outcome is
 * read back through getResult.
 */
package unnamed;

public interface Evaluator3 extends ItemSource2 {
	public abstract void evaluate(final Object slotKey,
								  final Mapping instBnd,
								  final Object frequency,
								  final Object level);
	
	public abstract Object getResult();
}
