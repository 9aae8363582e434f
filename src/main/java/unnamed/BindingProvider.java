package unnamed;

/**
 * Provides a {@link BindingSet}.
 */
public interface BindingProvider {
	/**
	 * @return the BindingSet of this object.
	 */
	public BindingSet getBindings();
}
