package unnamed;

/**
 * A rule that can be tested against an object and then applied to it.
 */
public interface ObjectRule extends Rule {

	/**
	 * applies determines if the rule applies to the specified object.
	 * 
	 * @param value The object to be tested
	 * @return true if this rule applies, false otherwise
	 */
	public boolean applies(Object value);

	/**
	 * apply applies the rule to the supplied value.
	 * 
	 * @param value Value to be adapted.
	 */
	public void apply(Object value);
}
