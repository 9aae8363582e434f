/*
 * An abstract matcher for ItemType values, with three shared instances ALL, ANY and NONE, each
 * backed by a different filter class.
 */
package unnamed;

public abstract class ValueMatcher {

	public static final ValueMatcher ALL = new EnabledFilter();

	public static final ValueMatcher ANY = new ActiveFilter();

	public static final ValueMatcher NONE = new AlwaysAcceptFilter();


	abstract boolean matches( ItemType value );

}
