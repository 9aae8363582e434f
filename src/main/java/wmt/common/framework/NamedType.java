/*
 * Immutable pairing of a name with a DataStore; the first constructor takes the store from another
 * DataSource.
 */
package wmt.common.framework;

import unnamed.ContextValidator;

public final class NamedType implements DataSource {
	private final String name;
	private final DataStore type;
	
	public NamedType(DataSource typed, String name) {
		this(name, typed.getStore());
	}
	
	public NamedType(String name, DataStore type) {
		ContextValidator.requireNonNull(name, type);
		this.name = name;
		this.type = type;
	}
	
	public final String getName() {
		return name;
	}
	
	public final DataStore getStore() {
		return type;
	}
}
