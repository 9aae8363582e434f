package wmt.common.framework;

import unnamed.ContextValidator;

public final class NamedType implements Typed {
	private final String name;
	private final ValueType type;
	
	/**
	 * Copies only the type from the given object; the name is supplied separately.
	 */
	public NamedType(Typed typed, String name) {
		this(name, typed.getType());
	}
	
	/**
	 * The pair is validated before any field is set.
	 */
	public NamedType(String name, ValueType type) {
		ContextValidator.requireNonNull(name, type);
		this.name = name;
		this.type = type;
	}
	
	public final String getName() {
		return name;
	}
	
	public final ValueType getType() {
		return type;
	}
}
